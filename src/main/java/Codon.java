/**
 * Contains counts for each instance of codon.
 * Each amino acid encoded is represented by three bases. An instance of 
 * the Codon class contains three Base instances, showing the counts
 * of bases in each position. 
 *
 */
class Codon extends Polygram {
  
    /** Stop codons TGA, TAA, TAG */
    final static String[] amber = {"TGA", "TAA", "TAG"};
    /**
     * Bases in codon order; index i is also the position under which each base's counts are
     * tallied.
     */
    protected Base[] memberBase;
    protected static int toStringFormat = Constants.NONE;  // default value
    /**
     * Opposite sense to Base.headerOut: true means the header is still due, headersToString clears
     * it, and setHeaderOut(true) sets it again.
     */
    protected static boolean headerOut = true;
    /**
     * These totals are static, shared by all codons, and only ever grow within this class;
     * totalOccurrenceCount is the divisor for every observed and expected frequency.
     */
    private static double totalActualFrequency = 0;
    private static double totalExpectedFrequency = 0;
    private static double totalInstanceCount = 0;
    private static double totalOccurrenceCount = 0;
    /**
     * Set by setCodonLength; outputWLabels loops up to it, so it must not exceed
     * memberBase.length.
     */
    private static int codonLength = 0;

  public Codon() {
  }

  /** Makes a codon from Base instances. */
  Codon(Base[] base) {
    StringBuffer symbolBuffer = new StringBuffer();
    memberBase = new Base[base.length];
    for (int i = 0; i < base.length; i++) {
      memberBase[i] = base[i];
      // Each construction tallies instances and increments totalInstanceCount, whether or not the
      // caller later stores the codon in a map.
      memberBase[i].tallyInstance(i);
      symbolBuffer.append(memberBase[i].getSymbol());
    }
    symbol = new String(symbolBuffer.toString());
    totalInstanceCount++; // increments static field
  } // end constructor
  
    /** Adds to total observed frequency */
    public static double addToTotalActualFrequency(double increment) {
        totalActualFrequency += increment;
        return totalActualFrequency;
    }  
    /** Adds to total expected frequency */
    public static double addToTotalExpectedFrequency(double increment) {
        totalExpectedFrequency += increment;
        return totalExpectedFrequency;
    }    
  
    /** Calculates expected count. */
    public void calculateExpectedCount() {
        // Expected frequency is computed lazily while it still holds -1.0; for example, 0.04 times
        // 10 total occurrences gives an expected count of 0.4.
        if (expectedFrequency == -1.0) {
            calculateExpectedFrequency();
        }
        expectedCount = expectedFrequency * totalOccurrenceCount;
    }

    /** Calculates expected frequency of codon. */
    public void calculateExpectedFrequency() {
        // Multiplies, for each position, the member base's occurrences at that position over the
        // total codon occurrences; for example, 10 codons with 5, 2 and 4 matching bases give 0.5
        // * 0.2 * 0.4 = 0.04.
        double expectedFreq = 1;
        double length = memberBase.length;
        double occDivisor = getTotalOccurrenceCount();
        for (int i = 0; i < length; i++) {
            expectedFreq *= memberBase[i].getOccurrenceCount(i) / occDivisor;
        }   
        expectedFrequency = expectedFreq;
    }

    /** Observed frequency. */
    public void calculateObservedFrequency() {
        // Division is floating point because the total is a static double, so 3 occurrences out of
        // 10 give 0.3 rather than 0.
        observedFrequency = myOccurrenceCount / totalOccurrenceCount;
    }

    /** Ratio, observed/expected. */
    public void calculateRatio() {
        if (expectedFrequency == -1.0) {
            calculateExpectedFrequency();
        }
        if (observedFrequency == -1.0) {
            calculateObservedFrequency();
        }
        // A zero observed frequency gives ratio 0 directly; otherwise, for example, 0.3 / 0.04 =
        // 7.5.
        if (observedFrequency == 0) {
            ratio = 0;
        } else {
            ratio = observedFrequency / expectedFrequency;
        }
    }  // end calculateRatio

    /** Calculates zScore z = (E(x) - x) / square root(var(x)) */
    public void calculateZScore() {
        double observed = 0;
        double expected = 0;
        double std = 0;
        if (expectedFrequency == -1.0) {
            calculateExpectedFrequency();
        }
        if (observedFrequency == -1.0) {
            calculateObservedFrequency();
        }
        // Zero expected frequency short-circuits to 0, since the standard deviation would also be
        // 0.
        if (expectedFrequency == 0) {
            zScore = 0;
        } else {
            expected = expectedFrequency;
            observed = observedFrequency;
            std = Math.sqrt((expectedFrequency * (1 - expectedFrequency)) / 
                getTotalOccurrenceCount());
            // Expected minus observed, so over-represented codons score negative; for example, p =
            // 0.04 and N = 10 give std = sqrt(0.04 * 0.96 / 10) ≈ 0.062, and (0.04 - 0.3) / 0.062
            // ≈ -4.2.
            zScore = (expected - observed) / std;
        }
    } // end calculateZScore
    
    /**
     * Writes the eight column titles in the same order as the fields of each outputValuesOnly row.
     */
    protected static String headersToString() {

    StringBuffer out = new StringBuffer();
        out.append("Rank" + '\t' + "Symbol" + '\t' + "Count" + '\t' + 
          "Expected Count" + '\t' + "Frequency" + '\t' + "ExpectedFrequency"
          + '\t' + "ZScore" + '\t' + "Ratio" + '\n');
        headerOut = false;
        return out.toString();
    }

    /** Getter for codonLength. */
    public static int getCodonLength() {
        return codonLength;
    }

    /** Getter for memberBaseSymbol. */
    public char getMemberBaseSymbol(int index) {
      return memberBase[index].getSymbol();
    }

    /** Getter for totalActualFrequency. */
    public static double getTotalActualFrequency() {
        return totalActualFrequency;
    }

    /** Getter for totalExpectedFrequency. */
    public static double getTotalExpectedFrequency() {
        return totalExpectedFrequency;
    }
    
    /** Getter for totalInstanceCount. */
    public static double getTotalInstanceCount() {
        return totalInstanceCount;
    }

    /** Getter for totalOccurrenceCount. */
    public static double getTotalOccurrenceCount() {
        return totalOccurrenceCount;
    }
  
    public String outputValuesOnly() {
    
        StringBuffer out = new StringBuffer();
        // Only the first row printed while headerOut is true carries the column header.
        if (headerOut) out.append(headersToString());
        DoubleFormat fmt = new DoubleFormat(Constants.doublePRECISION); 
        out.append(rank + "\t" + symbol + "\t" + 
            fmt.format(myOccurrenceCount) + '\t' + 
            fmt.format(expectedCount) + '\t' + fmt.format(observedFrequency) +
            '\t' + fmt.format(expectedFrequency) + '\t' +
            fmt.format(zScore) + '\t' + fmt.format(ratio) + '\n');
        // Location lines follow the row only when locations is non-null, with one line per Locus
        // giving the sequence id and position.
        if (locations != null) {
            out.append(new StringBuffer("Locations:" + '\n').toString());
            for (int i = 0; i < locations.size(); i++) {
                Locus loc = (Locus) locations.elementAt(i);
                out.append(new StringBuffer(loc.getSeq().getId()
                    + ": " + loc.getPosition() + '\n').toString());
            }
        }
        return out.toString();
    }
    
  protected String outputWLabels() {
      
    StringBuffer out = new StringBuffer();
    DoubleFormat fmt = new DoubleFormat(Constants.doublePRECISION);
    out.append("Codon ");
    out.append(symbol);
    out.append("; Ct: ");
    out.append(fmt.format(myOccurrenceCount));
    out.append(", expected: ");
    out.append(fmt.format(expectedCount));
    out.append("\nFrequency: ");
    out.append(fmt.format(observedFrequency));
    out.append(", expected: ");
    out.append(fmt.format(expectedFrequency));
    out.append("\nzScore: ");
    out.append(fmt.format(zScore));
    out.append("\nratio: ");
    out.append(fmt.format(ratio));
    out.append('\n');
    if (locations != null) {
        out.append(new StringBuffer("Locations:" + '\n').toString());
        for (int i = 0; i < locations.size(); i++) {
            Locus loc = (Locus) locations.elementAt(i);
            out.append(new StringBuffer(loc.getSeq().getId()
                + ": " + loc.getPosition() + '\n').toString());
        }
    }
      // Appends each member base's occurrence count at its own position in this codon.
      for (int i = 0; i < codonLength; i++) {
          out.append(memberBase[i].toString(i));
      }
      return new String(out.toString());
  }

  /** Setter for codonLength. */
  public static void setCodonLength(int i) {
      codonLength = i;
  }

  public static void setHeaderOut(boolean param) {
      headerOut = param;
  }

  public static void setOutputFormat(int format) {
      toStringFormat = format;
  }

  /**
   * One occurrence updates three counters in step: this codon's own count through Polygram, the
   * static total, and each member base at its position. The frequency methods read all three, so
   * values computed before tallying ends go stale.
   */
  public void tallyOccurrence(Locus location) {
    super.tallyOccurrence(location);
    totalOccurrenceCount++; // increments static field
      
    for (int i = 0; i < memberBase.length; i++) {
      memberBase[i].tallyOccurrence(i);
    } 
  } // end tallyOccurrence

  /** Writes object as values only, without labels. */
  public String toString() {
    // Ignores toStringFormat and always gives the unlabelled row, which may also carry the header.
    return outputValuesOnly();
  }
  
} // end class Codon
