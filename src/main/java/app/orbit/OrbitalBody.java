/*
 * Holds one simulated body: mass, position, velocity, acceleration, a type code and a display
 * scale. The constructor derives logScale from the mass with a piecewise log10 curve and seeds the
 * trail with the starting x and y. appendTrailX and appendTrailY push into that one flat array, so
 * callers alternate them to keep x,y pairs. setDistance runs the same curve on a distance and may
 * also reassign type.
 */
package app.orbit;

public class OrbitalBody {
	public double mass;
	public double positionX;
	public double positionY;
	public double velocityX;
	public double velocityY;
	public int type;
	public com.badlogic.gdx.utils.FloatArray trail;
	/**
	 * Static, so one limit is shared by every body; the append methods raise it from 100 to 101 on
	 * first use.
	 */
	public static int maxSamples=100;
	public double logScale;
	public double accelerationX;
	public double accelerationY;

	public OrbitalBody (double mass, double positionX, double positionY, double velocityX, double velocityY, int type)
	{
		trail = new com.badlogic.gdx.utils.FloatArray();
		this.mass = mass;
		this.positionX = positionX;
		this.positionY = positionY;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.type = type;
		// scale grows with the order of magnitude of the mass, with a different offset per range
		if(mass<1000){logScale=Math.log10(mass)+1;}
		else if(mass<10000){logScale=Math.log10(mass)+3;}
		else if(mass<100000){logScale=Math.log10(mass)+5;}
		else if(mass<1000000){logScale=Math.log10(mass)+10;}
		else if(mass<10000000){logScale=Math.log10(mass)+15;}
		else if(mass<100000000){logScale=Math.log10(mass)+20;}
		else if(mass<=2.989000001E9){logScale=Math.log10(mass)+25;}
		else if(mass<10000000000.0){logScale=Math.log10(mass)+35;}
		else if(mass<100000000000.0){logScale=10*Math.log10(mass)-20;}
		else if(mass>=100000000000.0){logScale=12*Math.log10(mass)-20;}
		trail.add((float)positionX);
		trail.add((float)positionY);
		// log10(0) is negative infinity, so a zero mass would otherwise leave logScale infinite;
		// for example, mass 5976 falls in the second range and gives about 3.78 + 3 = 6.78.
		if(mass==0)
		{
			logScale=0;
		}
	}


	public void appendTrailX(float f)
	{
		// the sample limit is kept odd; the oldest value is dropped once it is exceeded
		if(maxSamples%2==0){
			maxSamples++;
		}

		// One value is dropped per append, so the trail settles at 102 floats (51 pairs). When x
		// and y appends alternate, the pair alignment is briefly offset by one after an X append
		// and restored by the next Y append.
		if (trail.size > maxSamples) {
			trail.removeIndex(0);
		} 
		trail.add(f);
	}

	public void appendTrailY(float f)
	{
		if(maxSamples%2==0){
			maxSamples++;
		}
		if (trail.size > maxSamples) {
			trail.removeIndex(0);
		} 
		trail.add(f);
	}

	public float[] getTrail()
	{
		return trail.toArray();
	}
	
	/**
	 * Example: distance 5E9 gives log10 of about 9.70 + 35 = 44.70, and the checks below set type
	 * 9.
	 */
	public void setDistance(double distance){
		if(distance<1000){logScale=Math.log10(distance)+1;}
		else if(distance<10000){logScale=Math.log10(distance)+3;}
		else if(distance<100000){logScale=Math.log10(distance)+5;}
		else if(distance<1000000){logScale=Math.log10(distance)+10;}
		else if(distance<10000000){logScale=Math.log10(distance)+15;}
		else if(distance<100000000){logScale=Math.log10(distance)+20;}
		else if(distance<=2.989000001E9){logScale=Math.log10(distance)+25;}
		else if(distance<10000000000.0){logScale=Math.log10(distance)+35;}
		else if(distance<100000000000.0){logScale=10*Math.log10(distance)-20;}
		else if(distance>=100000000000.0){logScale=12*Math.log10(distance)-20;}
		// large values switch the body type
		if(distance>=1.289000001E9&&distance<3.945E9){type=0;}
		// Below 1.289000001E9 the type is left as it was.
		if(distance>=3.945E9&&distance<3.945E10){type=9;}
		if(distance>=3.945E10){type=11;}
	}
}
