/**
 * Tallies counts on occurrences of single bases.
 * 
 */

class Base {

  /**
   * Per-position tallies from tallyInstance; the index is the position this base holds inside a
   * codon, as passed by Codon's constructor.
   */
  private int[] nInstances;
  /**
   * Per-position tallies from tallyOccurrence; these are the counts that every output method and
   * Codon's expected frequency read.
   */
  private int[] nOccurrences;  
  /**
   * Shared by every Base, and the constructor sizes both arrays from it, so setNumberPositions
   * must run before any Base is built, as BaseManager's constructor does, or later position
   * indexes can fall outside existing arrays.
   */
  private static int numPositions = 3;
  /**
   * Static, so the first outputValuesOnly call on any Base prints the header and later rows on all
   * Bases skip it; nothing in this class sets it back to false.
   */
  protected static boolean headerOut = false;
  protected static int toStringFormat = Constants.NONE;
  private char baseSymbol;

  /** 
   * Makes an empty Base from the passed character.
   */
  public Base(char symbol) {
    baseSymbol = symbol;
    nInstances = new int[numPositions];
    nOccurrences = new int[numPositions];
    for (int i = 0; i < numPositions; i++) {
      nInstances[i] = 0;
      nOccurrences[i] = 0;
    }
  } 

  public int getInstanceCount(int position) {
    return nInstances[position];
  }

  /**
   * Sums all positions; for example, counts {2, 0, 5} give 7.
   */
  public int getOccurrenceCount() {
    int sum = 0;
    for (int i = 0; i < numPositions; i++) {
      sum += nOccurrences[i];
    } 
    return sum;
  }
  
  public int getOccurrenceCount(int position) {
    return nOccurrences[position];
  } 

  public char getSymbol() {
    return baseSymbol;
  }
  
  /** For static, puts column headers. */
  protected static String headersToString() {
    StringBuffer out = new StringBuffer();
    out.append("Base\t");
    for (int i = 0; i < numPositions; i++) {
      out.append("Position " + i + '\t');
    }
    out.append("Total" + '\n');
    headerOut = true;
    return out.toString(); 
  }
  
  /**
   * Writes one row with tabs between fields; for example, base a with counts {1, 2, 3} gives a, 1,
   * 2, 3 and the total 6.
   */
  public String outputValuesOnly() {
    StringBuffer out = new StringBuffer();
    if (!headerOut) out.append(headersToString());
    int sum = 0;   // sum occurrences in all positions
    out.append(baseSymbol);
    out.append('\t');
    for (int i = 0; i < numPositions; i++) {
      out.append(nOccurrences[i]);
      out.append('\t');
      sum += nOccurrences[i];
    }  
    out.append(sum);
    out.append('\n');
    return out.toString();
  }
  
  /** Returns all occurrences, in each position, and total */
  protected String outputWLabels() {
    StringBuffer out = new StringBuffer();
    int sum = 0;
    out.append("  Base " + baseSymbol + '\n');
    for (int i = 0; i < numPositions; i++) {
      out.append("position " + i + " occurrences: " + nOccurrences[i] +
        '\n'); 
        sum += nOccurrences[i];
    }
    out.append("Total: " + sum + '\n');
    return new String(out.toString());
  }
  
  public static void setNumberPositions(int staticNumPositions) {
    numPositions = staticNumPositions;
  }
  
  public static void setOutputFormat(int format) {
    toStringFormat = format;
  }

  public void tallyInstance(int position) {
    nInstances[position] += 1;
  } 
    
  public void tallyOccurrence(int position) {
      nOccurrences[position] += 1;
  } 
  
  /** Writes all properties. */
  public String toString() {
    return outputWLabels();
  }
  
  /** 
   * Writes properties for only one position. 
   */
  public String toString(int position) {
    StringBuffer out = new StringBuffer();
    out.append(new StringBuffer(" Base: " + baseSymbol).toString());
    out.append(new StringBuffer(" Position " + position + " Occurrences: " 
      + nOccurrences[position] + '\n').toString());
    return new String(out.toString());
  }
  
} // end class Base
