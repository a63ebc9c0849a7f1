/*
 * A static N-body simulation over one shared list, stepped once per frame by GravityScreen.render,
 * which calls integratePositions, applyGravity and integrateVelocities in that order. applyGravity
 * also merges overlapping bodies and removes far-away ones, so the list can shrink during a step.
 */
package app.orbit;

import java.util.ArrayList;
import java.util.Iterator;

public class Physics {
    /**
     * A fixed step per call, independent of the real frame time.
     */
    public static double timeStep = 0.008d;
    private static double gravityConstant = 1.0d;
    public static ArrayList<OrbitalBody> bodies;
    public static boolean allowEscape = false;
    public static double distanceSquared;

    static {
        bodies = new ArrayList<>();
    }

    public static void init() {
    }

    // The last entry of the list is a placeholder and takes no part in the simulation.
    public static void applyGravity() {
        double differenceX;
        double differenceY;
        double magnitude;
        double forceX;
        double forceY;
        bodyLoop:
        for (int body1 = 0; body1 < bodies.size() - 1; body1++) {
            forceX = 0.0d;
            forceY = 0.0d;
            for (int body2 = 0; body2 < bodies.size() - 1; body2++) {
                if (body1 != body2) {
                    differenceX = bodies.get(body2).positionX - bodies.get(body1).positionX;
                    differenceY = bodies.get(body2).positionY - bodies.get(body1).positionY;
                    distanceSquared = (differenceX * differenceX) + (differenceY * differenceY);
                    // Dividing by distance cubed and multiplying by the offset gives G·m2/d² along
                    // the line between the bodies. With m2 = 1000 and d = 10, magnitude is 1 and
                    // the pull is 10.
                    magnitude = (gravityConstant * bodies.get(body2).mass) / (distanceSquared * Math.sqrt(distanceSquared));
                    // Damps very strong close-range pulls: above 8000 divide by 100, and if still
                    // above 100000 divide again by 100000.
                    if (magnitude > 8000.0) {
                        magnitude /= 100.0d;
                    }
                    if (magnitude > 100000.0) {
                        magnitude /= 100000.0d;
                    }
                    forceX += differenceX * magnitude;
                    forceY += differenceY * magnitude;
                    // Bodies that overlap merge into the heavier one
                    if (differenceX * differenceX <= bodies.get(body1).logScale * bodies.get(body1).logScale && differenceY * differenceY <= bodies.get(body1).logScale * bodies.get(body1).logScale || differenceX * differenceX <= bodies.get(body2).logScale * bodies.get(body2).logScale && differenceY * differenceY <= bodies.get(body2).logScale * bodies.get(body2).logScale) {
                        if (bodies.get(body1).mass < bodies.get(body2).mass || body1 >= bodies.size() || body2 >= bodies.size()) {
                            bodies.get(body2).mass += bodies.get(body1).mass;
                            bodies.get(body2).setDistance(bodies.get(body2).mass);
                            // Removing shifts every later body down one index for the rest of this
                            // pass, and both loop bounds reread size(), so the indices step back.
                            bodies.remove(body1);
                            // Together with continue, this revisits the same index, which now
                            // holds the next body.
                            body1--;
                            continue bodyLoop;
                        } else {
                            bodies.get(body1).mass += bodies.get(body2).mass;
                            bodies.get(body1).setDistance(bodies.get(body1).mass);
                            bodies.remove(body2);
                            // Removing an earlier body2 shifts body1 down one place.
                            if (body2 < body1) {
                                body1--;
                            }
                            body2--;
                        }
                    }
                }
            }
            // The body's own mass is never divided in, so the summed value is used directly as
            // acceleration.
            bodies.get(body1).accelerationX = forceX;
            bodies.get(body1).accelerationY = forceY;
            // 100000000 is 10000 squared, so bodies more than 10000 from the origin are removed
            // unless allowEscape is set.
            if (!allowEscape && body1 < bodies.size() && (bodies.get(body1).positionX * bodies.get(body1).positionX) + (bodies.get(body1).positionY * bodies.get(body1).positionY) > 100000000.0d) {
                bodies.remove(body1);
                body1--;
            }
        }
    }

    public static void integratePositions() {
        // Unlike applyGravity, this loop includes the placeholder.
        for (int i = 0; i < bodies.size(); i++) {
            bodies.get(i).positionX += bodies.get(i).velocityX * timeStep;
            bodies.get(i).positionY += bodies.get(i).velocityY * timeStep;
        }
    }

    public static void integrateVelocities() {
        Iterator<OrbitalBody> body = bodies.iterator();
        while (body.hasNext()) {
            OrbitalBody orbit = body.next();
            orbit.velocityX += orbit.accelerationX * timeStep;
            orbit.velocityY += orbit.accelerationY * timeStep;
        }
    }
}
