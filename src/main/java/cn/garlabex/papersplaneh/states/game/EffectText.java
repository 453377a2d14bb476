package cn.garlabex.papersplaneh.states.game;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A text effect drawn with a centred, anti-aliased TextPaint. update only turns ry by 0.3 and
 * counts life down; it does not apply xs or ys.
 */
public class EffectText extends Effect {

    public float xs;
    public float ys;
    public String str;

    public transient TextPaint paint;


    public EffectText() {
    }

    @Override
    public void init(Context mainRef, GameThread threadRef,
                     float xRef, float yRef, float zRef) {
        paint = new TextPaint();
        paint.setColor(0xFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setAlpha(255);

        // Runs after the paint is built. This class then replaces life 20 with 120 and sets text
        // and type.
        super.init(mainRef, threadRef, xRef, yRef, zRef);
        text = true;
        type = "EffectText";
        x = xRef;
        z = zRef;
        y = yRef;
        // xs falls in [-5, 5) and ys in [-10, 0).
        xs = (float) Math.random() * 10 - 5f;
        ys = (float) Math.random() * 10 - 10f;

        thread = threadRef;
        life = 120;
    }

    @Override
    public void update() {

        ry += 0.3f;
        life--;
    }
}
