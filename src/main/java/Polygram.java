import java.util.Vector;

/**
 * Counts are held as doubles. The derived values are recalculated on every get.
 */
abstract class Polygram {

	/**

	  Number of tallied occurrences of my polygram

	*/
	protected double myOccurrenceCount;
	/**

	  Number of tallied instances of my polygram

	*/
	protected double myInstanceCount;
	protected double observedFrequency;
	protected double expectedFrequency;
	protected double ratio;
	protected double expectedCount;
	protected double zScore;
	/**

	  Locus elements of the occurrences stored while locating is on.

	*/
	protected Vector locations;
	protected String symbol;
	protected boolean locate;
	protected int rank;



	Polygram() {

		myOccurrenceCount = 0;
		myInstanceCount = 0;


		// The value -1.0 marks a value not yet calculated. The getters always recalculate first,
		// so the marker is only visible through the fields.
		observedFrequency = -1.0;
		expectedFrequency = -1.0;
		expectedCount = -1.0;
		zScore = -1.0;
		ratio = -1.0;

		locate = false;

		symbol = new String();



	}


	/**

	  Computes the expected number of occurrences into expectedCount.
	 */
	abstract public void calculateExpectedCount();




	/**

	  Computes the expected frequency of an occurrence into expectedFrequency.
	*/
	abstract public void calculateExpectedFrequency();




	/**

	  Computes the observed frequency into observedFrequency.

	*/
	abstract public void calculateObservedFrequency();



	/**

	  Computes the ratio of the observed and expected frequencies into ratio.

	*/

	abstract public void calculateRatio();




	/**

	  Computes the Z-Score for my occurrence into zScore.

	*/

	abstract public void calculateZScore();

	public double getExpectedCount() {


		calculateExpectedCount();
		return expectedCount;



	} // close getExpectedCount()

	public double getExpectedFrequency() {


		calculateExpectedFrequency();
		return expectedFrequency;



	} // close getExpectedFrequency()


	public double getInstanceCount() {

		return myInstanceCount;

	}


	public boolean getLocate() { return locate; }



	



	public double getObservedFrequency() {


		calculateObservedFrequency();
		return observedFrequency;



	} // close getObservedFrequency()
 


	/**

	  @return The value of variable <B>myOccurrenceCount</B>.

	*/

	public double getOccurrenceCount() {

		return myOccurrenceCount;


	} // close getOccurrenceCount()



	public int getRank() { return rank; }


	public double getRatio() {


		calculateRatio();
		return ratio;



	} // close getRatio()



	public String getSymbol() {

		// Symbols are returned trimmed, so symbol sorts and sifts never see surrounding spaces.
		return ( symbol.trim() );
	}
	



	public double getZscore() {


		calculateZScore();
		return zScore;



	} // close getZscore()




	public void setLocate( boolean tf) { 

		locate = tf;
		
		// The vector is created when locating is first turned on. Turning locating off keeps the
		// recorded locations.
		if ( locate && locations == null) locations = new Vector();
	}

	public void setRank(int r) { rank = r; }



	//******************************************************************************
	// 
	// 	METHOD STORELOCATION( Locus thisLocus ) INSERTS <thisLocus> INTO VECTOR
	//		LOCATIONS
	//
	//******************************************************************************

	private void storeLocation( Locus thisLocus) {

		if ( locations != null ) locations.addElement(thisLocus);


	} // close storeLocation()


	public void tallyInstance() {

		myInstanceCount += 1.0;


	} // close tallyInstance()


	public void tallyOccurrence() {

		myOccurrenceCount += 1.0;


	} // close tallyOccurrence()


	public void tallyOccurrence( Locus thisLocus) {


		myOccurrenceCount += 1.0;
		// The count always rises, but a location is stored only while locate is on.
		if ( locate ) storeLocation(thisLocus);


	} // close tallyOccurrence() w/ location parameter







} // close Polygram class
