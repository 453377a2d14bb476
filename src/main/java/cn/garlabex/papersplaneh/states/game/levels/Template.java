/*
 * Shared base for obstacle templates. Subclasses override create and call addTree and addCoin.
 * Each of these takes a pooled block from the front of the game's block cache, configures it and
 * adds it to the moving-block list. Random draws decide whether a tree is skipped, its texture and
 * the coin's bonus type.
 */
package cn.garlabex.papersplaneh.states.game.levels;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.Serializable;

public class Template implements Serializable {
    public boolean created;
    public float timeToDeploy;
    public float halfTimeToDeploy;

    public Template() {
        // Default of 15; subclasses overwrite timeToDeploy after this constructor has run.
        timeToDeploy = 15f;
        halfTimeToDeploy = timeToDeploy / 2f;
    }

    public void create(GameThread t) {
    }

    public void addTree(GameThread t, double xx, double zz) {
        // Thins trees by difficulty. At difficulty 0 outside level 4, about half are skipped; at
        // difficulty 1, about a quarter. Any other difficulty always places the tree.
        if (t.difficulty == 0 && t.level != 4) {
            if (Math.random() > 0.5) {
                return;
            }
        } else if (t.difficulty == 1) {
            if (Math.random() > 0.75) {
                return;
            }
        }

        int tree = (int)Math.floor(Math.random()*2);
        // One drop in (-2, 0] is shared by trunk and crown, so the crown always sits 2 units above
        // its trunk.
        float o = (float)Math.random()*-2f;
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = 2f + o;
        b.x = (float)xx;
        b.z = (float)zz;
        b.width = 0.5f;
        b.height = 2f;
        b.length = 0.5f;
        b.meshId = 2;
        b.collisionMode = 2;
        // tree is 0 or 1 and picks one of two textures; levels 2 and 3 replace the pair with their
        // own.
        if (tree == 0) b.textureId = R.drawable.trees; else b.textureId = R.drawable.trees2;
        if (t.level == 2) {
            if (tree == 0) b.textureId = R.drawable.trees3; else b.textureId = R.drawable.trees4;
        }
        if (t.level == 3) {
            if (tree == 0) b.textureId = R.drawable.trees5; else b.textureId = R.drawable.trees6;
            // trunk spins in a random direction
            b.motionType = 8;
            if (Math.random() > 0.5)
                b.rys = 2f;
            else
                b.rys = -2f;
        }
        t.movingBlocks.add(b);

        b = t.blockCache.remove(0);
        b.reset(0);
        b.y = 4f + o;
        b.x = (float)xx;
        b.z = (float)zz;
        b.width = 1.2f;
        b.height = 1.2f;
        b.length = 1.2f;

        b.meshId = 0;

        // On levels 2 and 3 the crown gets collision mode 2 and a 1.5-wide footprint. Level 2
        // makes it 1.1 tall and raises it 0.25; level 3 makes it 1.5 tall.
        if (t.level>=2 && t.level<4) {
            b.collisionMode = 2;
            b.width = 1.5f;
            b.length = 1.5f;
            b.height = 1.1f;
            if (t.level>=3)
                b.height = 1.5f;
            else
                b.y += 0.25f;

        } else
            b.collisionMode = 1;
        t.movingBlocks.add(b);
    }

    public void addCoin(GameThread t, double xx, double yy, double zz) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(100);
        b.y = (float)yy;
        b.x = (float)xx;
        b.z = (float)zz;
        b.motionType = 8;
        b.rys = 2f;
        // A random start angle in [0, 180) keeps neighbouring coins from turning in step.
        b.ry = (float)(Math.random()*180);
        b.meshId = 100;
        // About one coin in ten draws bonus subtype 1, 2 or 3. Each falls back to 0 until
        // milesFlown reaches 100, 50 or 100 respectively.
        if (Math.random() > 0.9f) {
            switch ((int)Math.floor(Math.random()*3)) {
                case 0: b.subtype = 1; if (t.milesFlown < 100) b.subtype = 0; break;
                case 1: b.subtype = 2; if (t.milesFlown < 50) b.subtype = 0; break;
                case 2: b.subtype = 3; if (t.milesFlown < 100) b.subtype = 0; break;
            }
        }
        // level 4 has no extra bonuses
        if (t.level == 4) b.subtype = 0;

        // Subtype picks the mesh: 0 gives 5, 1 gives 6, 2 gives 7 and any other value gives 13,
        // all on the bonuses texture.
        if (b.subtype==0) {
            b.meshId = 5;
            b.textureId = R.drawable.bonuses;
        } else
        if (b.subtype==1) {
            b.meshId = 6;
            b.textureId = R.drawable.bonuses;
        } else
        if (b.subtype==2) {
            b.meshId = 7;
            b.textureId = R.drawable.bonuses;
        } else {
            b.meshId = 13;
            b.textureId = R.drawable.bonuses;
        }
        t.movingBlocks.add(b);
    }
}
