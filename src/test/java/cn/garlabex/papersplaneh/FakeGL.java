package cn.garlabex.papersplaneh;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GPU, for the start and the tests only: Robolectric has no GL. It
 * answers every GL10 call with a zero value and hands out fresh names in glGenTextures.
 */
public final class FakeGL {

    private FakeGL() {
    }

    public static GL10 create() {
        return create(null);
    }

    /** The same, noting each call's name and arguments in calls when they are given. */
    public static GL10 create(List<Object[]> calls) {
        int[] next = {1};
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    if (calls != null) {
                        calls.add(new Object[] {method.getName(), args});
                    }
                    if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
                        int[] names = (int[]) args[1];
                        for (int i = 0; i < (int) args[0]; i++) {
                            names[(int) args[2] + i] = next[0]++;
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    return type == int.class ? (Object) 0 : null;
                });
    }
}
