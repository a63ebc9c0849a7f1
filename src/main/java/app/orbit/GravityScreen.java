/*
 * A libGDX application that draws a gravity sandbox in which touches place new bodies into the
 * shared Physics.bodies list. The list's last entry is a placeholder: touchDown turns it into a
 * preview body at the touch point, pan records the drag, and spawnBodies, run each frame from
 * render, inserts a real body before the placeholder once the finger lifts. Its velocity comes
 * from the drag length. render advances the simulation unless paused, then draws trails, bodies,
 * the help circle and a body counter. While canAddBodies is false, drags and pinches move the
 * camera instead of adding bodies.
 */
package app.orbit;

import b.a.a.t.j;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class GravityScreen extends ApplicationAdapter implements GestureDetector.GestureListener {
    /**
     * Cycles through 0..10 on each touch. spawnBodies reads it back from the placeholder's type,
     * so the body that is launched keeps the preview's colour.
     */
    private int colorIndex = 0;
    private Texture[] lightTextures;
    /**
     * Holds one hex colour per planet texture (twelve of each), indexed by body type for trail
     * colours; index 9 also colours the help circle.
     */
    private final String[] planetColors = new String[] {"fedc4f","f9f5e4","f0984d","6795d0","f0985a","bd9d82",
            "abbbaa","b5dbdc","4a6eef","fe2816","7f401d", "000000"
    };
    /**
     * touchX and touchY are the touchDown screen position with y counted from the top. startY is
     * that y flipped to count from the bottom, matching dragY, so the aim line runs from (touchX,
     * startY) to (dragX, dragY).
     */
    private float touchX;
    private float touchY;
    private float startY;
    private float dragX;
    private float dragY;
    private SpriteBatch hudBatch;
    private SpriteBatch spriteBatch;
    private SpriteBatch backgroundBatch;
    private ShapeRenderer trailShapes;
    private ShapeRenderer guideShapes;
    private Texture[] planetTextures;
    private Texture background;
    /**
     * False from touchDown until a body is spawned, so spawnBodies adds bodies at most once per
     * touch.
     */
    private boolean launched;
    private boolean touched;
    private BitmapFont font;
    public static boolean paused = false;
    /**
     * pendingLaunch marks a touch with no drag yet and dragging marks a touch that has panned. On
     * release they choose between a body at rest and a body given the drag velocity.
     */
    private static boolean pendingLaunch;
    private static boolean dragging;
    public static boolean canAddBodies = true;
    private static j camera;
    /**
     * Counts the placeholder, so at most 150 real bodies exist and the HUD shows maxBodies - 1.
     */
    private int maxBodies = 151;
    /**
     * The value 100 is special: it spawns a cluster of small bodies instead of one. Any other
     * value picks the preview type by the mass ranges in touchDown.
     */
    public static long selectedMass = 1000L;
    public static boolean hideHelp = false;
    /**
     * Accumulates the camera pan, scaled by camera.m, so spawn positions computed from screen
     * coordinates follow the moved view.
     */
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;

    public GravityScreen() {
        Physics.bodies.size();
    }

    // New bodies are inserted before the placeholder kept at the end of the list.
    private void spawnBodies() {
        // Runs every frame but only acts on the first frame after release, because launched is
        // then set. Velocity is four times the drag: 50 px right and 20 px up gives (200, 80).
        touched = Gdx.input.isTouched();
        dragY = (Gdx.graphics.getHeight() - Gdx.input.getY());
        dragX = Gdx.input.getX();
        boolean down = touched = Gdx.input.isTouched();
        float vx = (dragX - touchX) * 4f;
        float vy = (dragY - startY) * 4f;
        // The finger has lifted after a pan, so the body gets the drag velocity.
        if (!launched && !down && dragging) {
            if(selectedMass != 100) {
                colorIndex = Physics.bodies.get(Physics.bodies.size() - 1).type;
                // The placeholder is reset to an all-zero body, and adding at index size() - 1
                // then puts the new body in front of it, so the placeholder stays last.
                Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody(0, 0, 0, 0, 0, 0));
                Physics.bodies.add(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, vx, vy, colorIndex));
            } else {
                // When selectedMass is 100, up to 49 bodies are spawned, each still checked
                // against maxBodies. Each lands within [-100, 100) of the touch on both axes and
                // gets colour 1 or 2.
                for (int i = 1; i < 50; i++) {
                    if (Physics.bodies.size() < maxBodies) {
                        double spawnX = (touchX - camera.j / 2) * camera.m + offsetX + (Math.random() * 200d) - 100d;
                        double spawnY = (camera.k / 2 - touchY) * camera.m + offsetY + (Math.random() * 200d) - 100d;
                        colorIndex = 1 + (int) (Math.random() * 2d);
                        Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody(0, 0, 0, 0, 0, 0));
                        Physics.bodies.add(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, spawnX, spawnY, vx, vy, colorIndex));
                    }
                }
            }
            // Moves the drag end back to the touch point so the aim line drawn in render collapses
            // to zero length.
            dragging = false;
            dragX = touchX;
            dragY = startY;
            pendingLaunch = false;
            launched = true;
        } else if (!launched && !touched && pendingLaunch) {
            if(selectedMass != 100) {
                colorIndex = Physics.bodies.get(Physics.bodies.size() - 1).type;
                Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody(0, 0, 0, 0, 0, 0));
                Physics.bodies.add(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0, colorIndex));
            } else {
                for (int i = 1; i < 50; i++) {
                    if (Physics.bodies.size() < maxBodies) {
                        double spawnX = (touchX - camera.j / 2) * camera.m + offsetX + (Math.random() * 200d) - 100d;
                        double spawnY = (camera.k / 2 - touchY) * camera.m + offsetY + (Math.random() * 200d) - 100d;
                        colorIndex = 1 + (int) (Math.random() * 2d);
                        Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody(0, 0, 0, 0, 0, 0));
                        Physics.bodies.add(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, spawnX, spawnY, 0.0, 0.0, colorIndex));
                    }
                }
            }
            dragging = false;
            dragX = touchX;
            dragY = startY;
            pendingLaunch = false;
            launched = true;
        }
    }

    /**
     * Each sprite is centred on the body's position, with logScale as its half-width. Glow sprites
     * use the same centre: an offset of about 2 × logScale with a width of 6.02 × logScale, or
     * 0.45 × logScale with 2.9 × logScale for the top range.
     */
    private void drawBodies() {
        for (int i = 0; i < Physics.bodies.size(); i++) {
            float bodyX = (float) Physics.bodies.get(i).positionX - (float) Physics.bodies.get(i).logScale;
            float bodyY = (float) Physics.bodies.get(i).positionY - (float) Physics.bodies.get(i).logScale;

            // Bodies below the first threshold, or in the top range, draw their planet texture.
            // The two middle ranges draw only a glow sprite.
            if (Physics.bodies.get(i).mass < 1289000001 || Physics.bodies.get(i).mass >= 39449999999.0d) {
                spriteBatch.b();
                spriteBatch.d(planetTextures[Physics.bodies.get(i).type % planetTextures.length], bodyX, bodyY, (float) Physics.bodies.get(i).logScale * 2.0f, (float) Physics.bodies.get(i).logScale * 2.0f);
                spriteBatch.e();
            }

            if(Physics.bodies.get(i).mass >= 1289000001 && Physics.bodies.get(i).mass < 3945000000L) {
                spriteBatch.b();
                spriteBatch.d(lightTextures[0], bodyX - ((float) Physics.bodies.get(i).logScale / 0.501f), bodyY - ((float) Physics.bodies.get(i).logScale / 0.501f), (float) Physics.bodies.get(i).logScale * 6.02f, (float) Physics.bodies.get(i).logScale * 6.02f);
                spriteBatch.e();
            }
            if(Physics.bodies.get(i).mass >= 3945000000L && Physics.bodies.get(i).mass < 39450000000.0d) {
                spriteBatch.b();
                spriteBatch.d(lightTextures[1], bodyX - ((float) Physics.bodies.get(i).logScale / 0.501f), bodyY - ((float) Physics.bodies.get(i).logScale / 0.501f), (float) Physics.bodies.get(i).logScale * 6.02f, (float) Physics.bodies.get(i).logScale * 6.02f);
                spriteBatch.e();
            }
            if(Physics.bodies.get(i).mass >= 39450000000.0d) {
                spriteBatch.b();
                spriteBatch.d(lightTextures[2], bodyX - ((float) Physics.bodies.get(i).logScale / 2.2f), bodyY - ((float) Physics.bodies.get(i).logScale / 2.2f), (float) Physics.bodies.get(i).logScale * 2.9f, (float) Physics.bodies.get(i).logScale * 2.9f);
                spriteBatch.e();
            }
        }
    }

    /**
     * Skips the last entry, the placeholder. Positions are appended only while unpaused, so trails
     * freeze on pause.
     */
    private void drawTrails() {
        for (int i = 0; i < Physics.bodies.size() - 1; i++) {
            if (!paused) {
                Physics.bodies.get(i).appendTrailX((float) Physics.bodies.get(i).positionX);
                Physics.bodies.get(i).appendTrailY((float) Physics.bodies.get(i).positionY);
            }
            guideShapes.m(b.a.a.t.b_2.h(planetColors[Physics.bodies.get(i).type % planetTextures.length]));
                // Draws a trail only once it has more than two entries.
                if(Physics.bodies.get(i).getTrail().length > 2) {
                    guideShapes.a(ShapeRenderer.ShapeType.Line);
                    guideShapes.i(Physics.bodies.get(i).getTrail());
                    guideShapes.e();
                }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    /**
     * Acts only in add mode and while there is room below maxBodies. It returns false, so the
     * gesture detector keeps processing the touch.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if(canAddBodies) {
            if(Physics.bodies.size() < maxBodies) {
                touchX = x;
                touchY = y;
                startY = (Gdx.graphics.getHeight() - y);
                pendingLaunch = true;
                launched = false;
                // Wraps after 10, so ordinary bodies take types 0..10; type 11, the last texture,
                // is kept for the top mass range.
                colorIndex++;
                if(colorIndex > 10) {
                    colorIndex = 0;
                }
                if(selectedMass == 100) {
                    // The placeholder becomes a preview body at the touch point. Its type follows
                    // the selectedMass ranges used for the glow sprites: 0, then 9, then the
                    // last texture.
                    Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0, 1 + (int) (Math.random() * 2d)));
                }
                // Every preview is created at rest. Light masses take the cycling colour, while
                // the heavier ranges get fixed types 0, 9 and planetTextures.length - 1.
                if(selectedMass < 1289000001 && selectedMass != 100) {
                    Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0, colorIndex));
                }
                if(selectedMass >= 1289000001 && selectedMass < 3945000000L) {
                    Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0,0));
                }
                if(selectedMass >= 3945000000L && selectedMass < 39450000000.0d) {
                    Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0,9));
                }
                if(selectedMass >= 39450000000.0d) {
                    Physics.bodies.set(Physics.bodies.size() - 1, new OrbitalBody((long) selectedMass, (touchX - camera.j / 2) * camera.m + offsetX, (camera.k / 2 - touchY) * camera.m + offsetY, 0.0, 0.0,planetTextures.length - 1));
                }
            }
        }
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if(canAddBodies) {
            if(Physics.bodies.size() < maxBodies) {
                // A drag cancels pendingLaunch, so the release launches with velocity instead of
                // at rest.
                dragX = x;
                dragY = (Gdx.graphics.getHeight() - y);
                dragging = true;
                pendingLaunch = false;
                if(touched) {
                    trailShapes.a(ShapeRenderer.ShapeType.Line);
                    trailShapes.g(touchX, startY, dragX, dragY);
                    trailShapes.e();
                }
            }
        }

        if(!canAddBodies) {
            // In view mode the drag, scaled by camera.m and with y negated because screen y grows
            // downward, goes to the camera, and the same amounts go into offsetX and offsetY.
            camera.d(-deltaX * camera.m, deltaY * camera.m);
            offsetX -= deltaX * camera.m;
            offsetY += deltaY * camera.m;
            camera.e();
        }

        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public void create() {
        // Routes all input through the GestureDetector, which calls this class's listener methods.
        Gdx.input.setInputProcessor(new GestureDetector(this));
        background = new Texture(Gdx.files.internal("map.png"));
        canAddBodies = true;
        paused = false;
        camera = new j();
        camera.b(false);
        camera.a.i(0.0f, 0.0f, 0.0f);
        camera.m = 1.1f;
        planetTextures = new Texture[] {new Texture(Gdx.files.internal("color_sun.png")),
                new Texture(Gdx.files.internal("color_mercury.png")), new Texture(Gdx.files.internal("color_venus.png")),
                new Texture(Gdx.files.internal("color_earth.png")), new Texture(Gdx.files.internal("color_mars.png")),
                new Texture(Gdx.files.internal("color_jupiter.png")), new Texture(Gdx.files.internal("color_saturn.png")),
                new Texture(Gdx.files.internal("color_uranus.png")), new Texture(Gdx.files.internal("color_neptune.png")),
                new Texture(Gdx.files.internal("color_redStar.png")),new Texture(Gdx.files.internal("color_purple.png")),
                new Texture(Gdx.files.internal("color_blackHole.png"))
        };
        lightTextures = new Texture[] {new Texture(Gdx.files.internal("sun_light.png")), new Texture(Gdx.files.internal("redStar_light.png")), new Texture(Gdx.files.internal("blackHole_light.png"))};
        hudBatch = new SpriteBatch();
        // hudBatch gets camera.f once here, while spriteBatch and guideShapes receive it again
        // every frame in render.
        hudBatch.i(camera.f);
        spriteBatch = new SpriteBatch();
        backgroundBatch = new SpriteBatch();
        font = new BitmapFont();
        trailShapes = new ShapeRenderer();
        trailShapes.m(b.a.a.t.b_2.e);
        guideShapes = new ShapeRenderer();
        Physics.init();
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        if(!canAddBodies) {
            // The pinch change is divided by 6000 and subtracted from camera.m, so a spread of 600
            // px lowers it by 0.1. A step that would go below 0.1 instead sets camera.m to 0.1.
            if(camera.m - ((distance - initialDistance) / 6000f) >= 0.1d) {
                camera.m += (-(distance - initialDistance) / 6000f);
                camera.e();
                return false;
            }
        }

        if(!canAddBodies) { camera.m = 0.1f; }
        return false;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.07f,0.07f,0.17f,1.0f);
        // Clears the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.e();
        guideShapes.n(camera.f);
        spriteBatch.i(camera.f);
        backgroundBatch.b();
        backgroundBatch.d(background,0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        backgroundBatch.e();

        // touched is set by spawnBodies on the previous frame, so the aim line shows only while
        // the finger is down.
        if(touched) {
            trailShapes.a(ShapeRenderer.ShapeType.Filled);
            trailShapes.k(touchX, startY, dragX, dragY, 3.0f);
            trailShapes.e();
        }

        try {
            // The order is positions from last frame's velocities, then new accelerations, then
            // velocities.
            if (!paused) {
                Physics.integratePositions();
                Physics.applyGravity();
                Physics.integrateVelocities();
            }
            drawTrails();
            drawBodies();
            // Spawning runs after drawing, so a new body first appears on the next frame.
            if (canAddBodies && Physics.bodies.size() < maxBodies) {
                spawnBodies();
            }
        } catch (IllegalStateException | IndexOutOfBoundsException | IllegalArgumentException | NullPointerException ex) {

            // List and drawing exceptions are printed rather than thrown, so the frame still
            // reaches the help circle and HUD.
            if(guideShapes.f()) {
                guideShapes.e();
            }

            if(spriteBatch.h()) {
                spriteBatch.e();
            }
            System.out.println(ex);
        }
        if(!hideHelp) {
            guideShapes.m(b.a.a.t.b_2.h(planetColors[9]));
            guideShapes.a(ShapeRenderer.ShapeType.Line);
            // The circle of radius 10000 at the origin matches the distance beyond which
            // Physics.applyGravity removes bodies while allowEscape is false.
            guideShapes.c(0, 0, 10000);
            guideShapes.e();
        }

        hudBatch.b();
        font.draw(hudBatch, "Planet: " + (Physics.bodies.size() - 1) + " / " + (maxBodies - 1), Gdx.graphics.getWidth() - 200, 50f);
        hudBatch.e();
    }
    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }
}
