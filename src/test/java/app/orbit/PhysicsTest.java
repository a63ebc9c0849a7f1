/*
 * Unit-tests the static Physics world: merging of overlapping bodies, removal of far bodies, and
 * one gravity step followed by integration. Because the state is static, each test first resets
 * the shared body list and escape flag. Each world ends with a placeholder body, which the results
 * show is neither merged nor removed.
 */
package app.orbit;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class PhysicsTest {
    @Before
    public void clear() {
        Physics.bodies.clear();
        Physics.allowEscape = false;
    }

    /**
     * A massless body at the origin goes last, as in the game, so the real bodies come before it.
     */
    private static void placeholderLast() {
        Physics.bodies.add(new OrbitalBody(0, 0, 0, 0, 0, 0));
    }

    @Test
    public void overlappingBodiesMergeIntoTheHeavierOne() {
        Physics.bodies.add(new OrbitalBody(10, 1, 0, 0, 0, 1));
        OrbitalBody heavy = new OrbitalBody(1000, 0, 0, 0, 0, 2);
        Physics.bodies.add(heavy);
        placeholderLast();
        Physics.applyGravity();
        // The small body is absorbed, giving 10 + 1000 = 1010 on the heavy one, and the list
        // shrinks from three entries to two.
        assertEquals(2, Physics.bodies.size());
        assertEquals(heavy, Physics.bodies.get(0));
        assertEquals(1010, heavy.mass, 0);
        // The absorbed body's pull is not left on the survivor, which has nothing else near.
        assertEquals(0, heavy.accelerationX, 0);
    }

    @Test
    public void aBodyPastTenThousandIsRemovedUnlessEscapeIsAllowed() {
        Physics.bodies.add(new OrbitalBody(10, 10001, 0, 0, 0, 1));
        placeholderLast();
        Physics.applyGravity();
        // At x 10001 the body is past the limit of 10000, so it is dropped and only the
        // placeholder is left.
        assertEquals(1, Physics.bodies.size());

        Physics.allowEscape = true;
        // Inserted at index 0 so the placeholder stays last.
        Physics.bodies.add(0, new OrbitalBody(10, 10001, 0, 0, 0, 1));
        Physics.applyGravity();
        assertEquals(2, Physics.bodies.size());
    }

    @Test
    public void gravityPullsTowardsTheOtherBodyAndStepsMoveByTimeStep() {
        Physics.bodies.add(new OrbitalBody(1000, 0, 0, 0, 0, 1));
        Physics.bodies.add(new OrbitalBody(1000, 100, 0, 0, 0, 1));
        placeholderLast();
        Physics.applyGravity();
        // Masses of 1000 at distance 100 give 1000 / 100² = 0.1, each pulled toward the other,
        // hence the opposite signs.
        assertEquals(0.1, Physics.bodies.get(0).accelerationX, 1e-9);
        assertEquals(-0.1, Physics.bodies.get(1).accelerationX, 1e-9);
        Physics.integrateVelocities();
        Physics.integratePositions();
        // Starting at rest, velocity becomes a·dt and position then a·dt·dt, so positions are
        // updated with the new velocity.
        assertEquals(0.1 * Physics.timeStep * Physics.timeStep, Physics.bodies.get(0).positionX, 1e-12);
    }
}
