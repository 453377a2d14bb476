/*
 * Fills flat mesh arrays for a 4 x 4 grid of points on the plane y = 0 and sets ready. Each point
 * gets position ((x - 2) × 4, 0, (z - 2) × 4) and texture coordinate (0, 0.5). For each point with
 * x above 0 and z below 3, it writes one triangle with indices n, n + 4, n + 1, where n = (x - 1)
 * + 4z.
 */
package cn.garlabex.papersplaneh.states.game;

public class TerrainPiece {
    public float[] vertices;
    public float[] texture;
    public short[] indices;
    public int w;
    public int h;
    public boolean ready;

    public void build() {
        ready = true;
        w = 4;
        h = 4;
        vertices = new float[w * h * 6];
        texture = new float[w * h * 12];
        indices = new short[w * h * 6];
        int v_i = 0;
        int t_i = 0;
        int i_i = 0;
        for (int x = 0; x < w; x++) {
            for (int z = 0; z < h; z++) {
                // w / 2 is integer division giving 2, so x from 0 to 3 maps to -8, -4, 0 and 4.
                vertices[v_i] = (x - w / 2) * 4;
                vertices[v_i + 1] = 0f;
                vertices[v_i + 2] = (z - h / 2) * 4;
                v_i += 3;

                texture[t_i] = 0f;
                texture[t_i + 1] = 0.5f;
                t_i += 2;

                // Three x values times three z values give 9 triangles.
                if (x > 0 && z < h - 1) {
                    int n = (x - 1) + (w * z);
                    indices[i_i] = (short) n;
                    indices[i_i + 2] = (short) (n + 1);
                    indices[i_i + 1] = (short) (w + n);
                    i_i += 3;

                }

            }
        }
        ready = true;
    }

}
