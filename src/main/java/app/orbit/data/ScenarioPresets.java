/*
 * Loads a preset scene into the shared Physics.bodies list. Each loader clears the list first, so
 * calling one replaces the current scene. Every preset ends with a zero-mass body at rest, which
 * the OrbitalBody constructor gives logScale 0.
 */
package app.orbit.data;

public class ScenarioPresets {
	
	public static void loadEmpty()
	{
		app.orbit.Physics.bodies.clear();
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(0*1000000000,0,0,0, 0,0)); 
	}

	public static void loadBinaryStars()
	{
		app.orbit.Physics.bodies.clear();
		// Equal masses at mirrored positions with opposite velocities, so total momentum is zero.
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1.389000001E9,-500,0,0,-600, 0));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1.389000001E9,500,0,0, 600, 0));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(0,0,0,0, 0,0));
	}

	public static void loadStarWithFour()
	{
		app.orbit.Physics.bodies.clear();
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(5.0E8,0,0,0,0, 0));
		// Four equal bodies sit 500 from the centre, each moving at 447 at right angles to its
		// radius; the y-axis pair is type 1 and the x-axis pair type 2.
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1000,0,500,-447,0, 1));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1000,0,-500,447,0, 1));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1000,500,0,0,447, 2));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1000,-500,0,0,-447, 2));
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(0,0,0,0,0, 0));
	}
	
	public static void loadSolarSystem()
	{
		app.orbit.Physics.bodies.clear();
		// Arguments run mass, x, y, vx, vy, type: each planet starts on the positive y axis moving
		// along x, with types 1 to 8 in order.
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1.989E9,0,0,0, 0,0)); // Sun
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(328,0,115.82,4120, 0,1)); // Mercury
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(4810.68,0,216.38,2970, 0, 2)); // Venus
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(5976,0,299.199902,2500, 0,3)); // Earth
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(633.45,0,455.87984,2000, 0,4)); // Mars
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(1876643,0,1556.660514,1120,0, 5)); // Jupiter
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(561803,0,2858.800056,830,0,6)); // Saturn
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(86054,0,5740,590,0, 7)); // Uranus
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(101592,0,9008,470,0, 8)); // Neptune
		// This zero-mass body starts at 9999,9999, unlike the other presets, where it sits at the
		// origin.
		app.orbit.Physics.bodies.add(new app.orbit.OrbitalBody(0*1000000000,9999,9999,0, 0,0));
	}
}
