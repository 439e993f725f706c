/**
 * Class representing the data from a single kgram type. Can keep track of the
 * counts of its instances and of its occurrence at different locations and
 * other data, and can provide that data.
 **/

class Kgram extends Polygram {

	/**
	 * These totals are static and shared by every Kgram. Nothing in this class resets them, so
	 * they accumulate across all instances and all calculate calls.
	 */
	private static double totalInstanceCount = 0;
	private static double totalOccurrenceCount = 0;
	private static double totalActualFrequency = 0;
	private static double totalExpectedFrequency = 0;
	private static int kGramLength;
	protected Codon[] memberCodon;
	protected Base[] leadingMemberBase;
	protected Base[] trailingMemberBase;
	protected int[] leadingBasePosition;
	protected int[] trailingBasePosition;

	/**
	 * headerOut starts true, so the first outputValuesOnly call prepends the header.
	 */
	protected static boolean headerOut = true;
	protected static int toStringFormat = Constants.NONE;

	// -----------------------------------------------------------//
	// Class constructor takes two Base arrays and one Codon array
	// that comprise the member bases/codons of this kgram.
	// A null array is treated as an empty one.
	// -----------------------------------------------------------//
	Kgram(Base[] leadingMemberBase, Codon[] memberCodon, Base[] trailingMemberBase) throws NullPointerException {
		// New arrays are made, but the Base and Codon objects themselves are shared with the
		// caller.
		int lBDim, mCDim, tBDim;
		if (leadingMemberBase == null) {
			lBDim = 0;
		} else {
			lBDim = leadingMemberBase.length;
		}
		if (trailingMemberBase == null) {
			tBDim = 0;
		} else {
			tBDim = trailingMemberBase.length;
		}
		if (memberCodon == null) {
			mCDim = 0;
		} else {
			mCDim = memberCodon.length;
		}

		this.leadingMemberBase = new Base[lBDim];
		this.trailingMemberBase = new Base[tBDim];
		this.leadingBasePosition = new int[lBDim];
		this.trailingBasePosition = new int[tBDim];
		this.memberCodon = new Codon[mCDim];

		StringBuffer symbolBuffer = new StringBuffer();
		for (int i = 0; i < lBDim; i++) {
			this.leadingMemberBase[i] = leadingMemberBase[i];
			// Leading bases sit at the end of the preceding codon frame. With codon length 3 and 2
			// leading bases, their positions are 1 and 2.
			leadingBasePosition[i] = (Codon.getCodonLength() - lBDim) + i;
			symbolBuffer.append(this.leadingMemberBase[i].getSymbol());
		}
		for (int i = 0; i < mCDim; i++) {
			this.memberCodon[i] = memberCodon[i];
			// Each construction counts one instance on every member codon, even for Kgrams that
			// are never tallied.
			this.memberCodon[i].tallyInstance();
			symbolBuffer.append(this.memberCodon[i].getSymbol());
		}
		for (int i = 0; i < tBDim; i++) {
			this.trailingMemberBase[i] = trailingMemberBase[i];
			// Trailing bases sit at the start of the next codon frame, at positions 0, 1 and so
			// on.
			trailingBasePosition[i] = i;
			symbolBuffer.append(this.trailingMemberBase[i].getSymbol());
		}
		symbol = symbolBuffer.toString();
		// This grows on every construction, including Kgrams built only for a lookup and never
		// added to a map.
		totalInstanceCount++;
	}

	// -----------------------------------------------------------//
	// Adds the submitted value to totalActualFrequency and returns
	// the current value of totalActualFrequency
	// -----------------------------------------------------------//
	public static double addToTotalActualFrequency(double d) {
		totalActualFrequency += d;
		return totalActualFrequency;
	}

	// -----------------------------------------------------------//
	// Adds the submitted value to totalExpectedFrequency and
	// returns the current value of totalExpectedFrequency
	// -----------------------------------------------------------//
	public static double addToTotalExpectedFrequency(double d) {
		totalExpectedFrequency += d;
		return totalExpectedFrequency;
	}

	// -----------------------------------------------------------//
	// Calculates and stores the expected number of occurrences of
	// this Kgram, based on its expected frequency and the total
	// occurrence count.
	// -----------------------------------------------------------//
	public void calculateExpectedCount() {
		// This uses the global occurrence total at the time of the call, so call it only after all
		// tallying is done.
		expectedCount = getExpectedFrequency() * totalOccurrenceCount;
	}

	// -----------------------------------------------------------//
	// Calculates and stores the expected frequency of this Kgram,
	// based on the observed frequencies of its member Codons and
	// Bases.
	// -----------------------------------------------------------//
	public void calculateExpectedFrequency() {
		// The result is the product of each member codon's observed frequency and each base's
		// share of codon occurrences at its frame position. For example, 0.02 for the codon times
		// 0.25 for one leading base gives 0.005. An empty member list contributes a factor of 1.0.
		double codonFreq = 1.0;
		double leadingBaseFreq = 1.0;
		double trailingBaseFreq = 1.0;
		for (int i = 0; i < memberCodon.length; i++) {
			codonFreq = codonFreq * memberCodon[i].getObservedFrequency();
		}
		for (int i = 0; i < leadingMemberBase.length; i++) {
			leadingBaseFreq = leadingBaseFreq * (leadingMemberBase[i].getOccurrenceCount(leadingBasePosition[i])
					/ Codon.getTotalOccurrenceCount());
		}
		for (int i = 0; i < trailingMemberBase.length; i++) {
			trailingBaseFreq = trailingBaseFreq * (trailingMemberBase[i].getOccurrenceCount(trailingBasePosition[i])
					/ Codon.getTotalOccurrenceCount());
		}
		expectedFrequency = codonFreq * leadingBaseFreq * trailingBaseFreq;
	}

	// -----------------------------------------------------------//
	// Calculates and stores the observed frequency of this Kgram,
	// based on its occurrence count.
	// -----------------------------------------------------------//
	public void calculateObservedFrequency() {
		// The denominator is the total over all Kgrams. With nothing tallied it is 0.0, and the
		// floating-point division gives NaN or infinity.
		observedFrequency = myOccurrenceCount / totalOccurrenceCount;
	}

	// -----------------------------------------------------------//
	// Calculates the ratio between the observed and expected
	// occurrence frequencies of this Kgram.
	// -----------------------------------------------------------//
	public void calculateRatio() {
		// A value of -1 means not yet calculated.
		if (expectedFrequency == -1) {
			calculateExpectedFrequency();
		}
		if (observedFrequency == -1) {
			calculateObservedFrequency();
		}
		// A zero observed frequency gives a ratio of 0 without dividing.
		if (observedFrequency == 0) {
			ratio = 0;
		} else {
			ratio = observedFrequency / expectedFrequency;
		}
	}

	// -----------------------------------------------------------//
	// Calculates and stores the z-score for this Kgram, based on
	// the observed and expected frequencies of the Kgram.
	// -----------------------------------------------------------//
	public void calculateZScore() {
		if (expectedFrequency == -1) {
			calculateExpectedFrequency();
		}
		if (observedFrequency == -1) {
			calculateObservedFrequency();
		}
		// A zero expected frequency gives a z-score of 0 instead of dividing by zero.
		if (expectedFrequency == 0) {
			zScore = 0;
		} else {
			// The score is positive when the Kgram is under-represented. For example, with
			// expected 0.01, observed 0.02 and total 10000, sqrt(0.01*0.99/10000) is about
			// 0.000995, giving about -10.05.
			zScore = (expectedFrequency - observedFrequency)
					/ Math.sqrt((expectedFrequency * (1 - expectedFrequency)) / totalOccurrenceCount);
		}
	}

	// -----------------------------------------------------------//
	// Gets a String containing only the symbols for the codon
	// components of this Kgram.
	// -----------------------------------------------------------//
	public String getCodonCoreSymbol() {
		StringBuffer codonSymbol = new StringBuffer();
		for (int i = 0; i < memberCodon.length; i++) {
			codonSymbol.append(memberCodon[i].getSymbol());
		}
		String symbolString = new String(codonSymbol.toString());
		return symbolString.trim();
	}

	// -----------------------------------------------------------//
	// Gets the static kGramLength variable.
	// -----------------------------------------------------------//
	public static int getKgramLength() {
		return kGramLength;
	}

	// -----------------------------------------------------------//
	// Gets the symbol of the leading member base at the input
	// position. Numbering for ordinal position starts at zero.
	// -----------------------------------------------------------//
	public char getLeadingMemberBaseSymbol(int memberBasePosition) {
		char symbol = leadingMemberBase[memberBasePosition].getSymbol();
		return symbol;
	}

	// -----------------------------------------------------------//
	// Gets the symbols for the leading member bases of this Kgram.
	// The String will not have leading or trailing white space.
	// -----------------------------------------------------------//
	public String getLeadingMemberBaseSymbols() {
		StringBuffer baseSymbol = new StringBuffer();
		for (int i = 0; i < leadingMemberBase.length; i++) {
			baseSymbol.append(leadingMemberBase[i].getSymbol());
		}
		String symbolString = new String(baseSymbol.toString());
		return symbolString.trim();
	}

	// -----------------------------------------------------------//
	// Gets the member codon symbol String at the input position.
	// Numbering for ordinal position starts at zero.
	// -----------------------------------------------------------//
	public String getMemberCodonSymbol(int memberCodonPosition) {
		String symbol = memberCodon[memberCodonPosition].getSymbol();
		return symbol;
	}

	// -----------------------------------------------------------//
	// Gets the number of leading member bases for this Kgram.
	// -----------------------------------------------------------//
	public int getNumLeadingBases() {
		return leadingMemberBase.length;
	}

	// -----------------------------------------------------------//
	// Gets the number of member codons for this Kgram.
	// -----------------------------------------------------------//
	public int getNumMemberCodons() {
		return memberCodon.length;
	}

	// -----------------------------------------------------------//
	// Gets the number of trailing member bases for this Kgram.
	// -----------------------------------------------------------//
	public int getNumTrailingBases() {
		return trailingMemberBase.length;
	}

	public static double getTotalActualFrequency(int i) {
		return totalActualFrequency;
	}

	public static double getTotalExpectedFrequency(int i) {
		return totalExpectedFrequency;
	}

	// -----------------------------------------------------------//
	// Gets the total number of instances counted for all Kgrams.
	// -----------------------------------------------------------//
	public static double getTotalInstanceCount() {
		return totalInstanceCount;
	}

	// -----------------------------------------------------------//
	// Gets the total number of occurrences counted for all
	// Kgrams.
	// -----------------------------------------------------------//
	public static double getTotalOccurrenceCount() {
		return totalOccurrenceCount;
	}

	// -----------------------------------------------------------//
	// Gets the symbol of the trailing member base at the input
	// position. Numbering for ordinal position starts at zero.
	// -----------------------------------------------------------//
	public char getTrailingMemberBaseSymbol(int memberBasePosition) {
		char symbol = trailingMemberBase[memberBasePosition].getSymbol();
		return symbol;
	}

	// -----------------------------------------------------------//
	// Gets the symbols for the trailing member bases of this
	// Kgram. The String will not have leading or trailing white
	// space.
	// -----------------------------------------------------------//
	public String getTrailingMemberBaseSymbols() {
		StringBuffer baseSymbol = new StringBuffer();
		for (int i = 0; i < trailingMemberBase.length; i++) {
			baseSymbol.append(trailingMemberBase[i].getSymbol());
		}
		String symbolString = new String(baseSymbol.toString());
		return symbolString.trim();
	}

	// -----------------------------------------------------------//
	// Returns a header line String of appropriate headers for use
	// if calling the toString() method of this Kgram and
	// displaying it in table form. Must be called before printing
	// out values.
	// -----------------------------------------------------------//
	protected static String headersToString() {
		StringBuffer b = new StringBuffer();
		b.append("Rank" + '\t' + "Symbol" + '\t' + "Count" + '\t' + "Expected Count" + '\t' + "Frequency" + '\t'
				+ "ExpectedFrequency" + '\t' + "ZScore" + '\t' + "Ratio" + '\n');
		// Clearing headerOut means the header appears only before the first Kgram printed after
		// setHeaderOut(true).
		headerOut = false;
		return b.toString();
	}

	// -----------------------------------------------------------//
	// Returns a String representing the data from this Kgram.
	// The String will only have data values for this instance;
	// no descriptors.
	// -----------------------------------------------------------//

	protected String outputValuesOnly() {
		DoubleFormat df = new DoubleFormat(4);
		StringBuffer b = new StringBuffer();
		if (headerOut) {
			b.append(headersToString());
		}
		b.append(rank + "\t" + symbol + "\t" + df.format(myOccurrenceCount) + '\t' + df.format(expectedCount) + '\t'
				+ df.format(observedFrequency) + '\t' + df.format(expectedFrequency) + '\t' + df.format(zScore) + '\t'
				+ df.format(ratio) + '\n');
		// Locations are printed one line per Locus, as the sequence id and the position.
		if (locations != null) {
			b.append("Locations:" + '\n');
			Locus currentLocus;
			for (int i = 0; i < locations.size(); i++) {
				currentLocus = (Locus) locations.elementAt(i);
				b.append(currentLocus.getSeq().getId() + ": " + currentLocus.getPosition() + '\n');
			}
		}
		return b.toString();
	}

	// -----------------------------------------------------------//
	// Returns a String representing the data from this Kgram,
	// which can be used for file output. The String contains
	// descriptors.
	// -----------------------------------------------------------//
	protected String outputWLabels() {
		DoubleFormat df = new DoubleFormat(4);
		StringBuffer b = new StringBuffer();
		b.append(" Kgram ");
		b.append(symbol);
		b.append("; Ct: ");
		b.append(df.format(myOccurrenceCount));
		b.append(", expected: ");
		b.append(df.format(expectedCount));
		b.append("\nFrequency: ");
		b.append(df.format(observedFrequency));
		b.append(", expected: ");
		b.append(df.format(expectedFrequency));
		b.append("\nzScore: ");
		b.append(df.format(zScore));
		b.append("\nratio: ");
		b.append(df.format(ratio));
		b.append('\n');
		if (locations != null) {
			b.append("Locations:" + '\n');
			Locus currentLocus;
			for (int i = 0; i < locations.size(); i++) {
				currentLocus = (Locus) locations.elementAt(i);
				b.append(currentLocus.getSeq().getId() + ": " + currentLocus.getPosition() + '\n');
			}
		}
		String bString = new String(b.toString());
		return bString;
	}

	// -----------------------------------------------------------//
	// Sets whether the String returned from headersToString()
	// should be printed before the values of this Kgram in
	// outputValuesOnly().
	// -----------------------------------------------------------//
	public static void setHeaderOut(boolean b) {
		headerOut = b;
	}

	// -----------------------------------------------------------//
	// Sets the kGramLength variable to the length of the Kgram.
	// -----------------------------------------------------------//
	public static void setKgramLength(int i) {
		kGramLength = i;
	}

	// -----------------------------------------------------------//
	// Sets the toStringFormat variable.
	// -----------------------------------------------------------//
	public static void setOutputFormat(int i) {
		toStringFormat = i;
	}

	// -----------------------------------------------------------//
	// Tallies a single instance of this Kgram. Must be submitted
	// with the Locus of the occurrence of this Kgram.
	// -----------------------------------------------------------//
	public void tallyOccurrence(Locus l) {
		super.tallyOccurrence(l);
		// Every tally also adds to the shared total, which is the denominator of all observed
		// frequencies.
		totalOccurrenceCount++;
	}

	// -----------------------------------------------------------//
	// Returns the data values of this Kgram without descriptors.
	// -----------------------------------------------------------//
	public String toString() {
		// This can prepend the header and clear the shared headerOut flag as a side effect.
		return outputValuesOnly();
	}
}
