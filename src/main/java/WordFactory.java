import java.io.IOException;

/**
 * <P>Class <B>WordFactory</B> - use to make word lists with substitution alphabets at each positional level
 * <P>
 * <UL>
 *   <LI>Alphabets may be of variable size at each position
 *   <LI>Any number of positions may be given
 * </UL>
 */

class WordFactory {

  /**
   * Make a word list from an alphabet per position
   * @param alphabets a 2D alphabet array
   * @return A string array of length that of the cartesian product of the original alphabet levels.
   */
  public static String[] doPermutations(String[][] alphabets) {
    // With no levels the result is one null word, and any empty level makes the product 0 and the
    // result empty. The product must stay within int range; for example, 4 letters at 15 positions
    // give 2^30 words.
    int sz = alphabets.length; // # levels <- this many elements - i.e. word length
    int lenPerPos[] = new int[sz]; // alphabet size at each position
    int totalWrdCt = 1; // total # of words
    for (int j=0; j<sz; j++) {
      lenPerPos[j] = alphabets[j].length; // alphabet size at this position
      totalWrdCt *= lenPerPos[j];
    }

    // Every level is kept until return, so memory holds all the prefix lists and not just the
    // final one.
    String inter[][] = new String[sz][]; // 1st index is pos: pos0 - n so on. 2nd index is our vector index
    String theset[] = new String[totalWrdCt];
    int loopRangI = 0; // # words at a position
    int theI = 0; // index to final word set
    for (int j=0; j<sz; j++) {
      loopRangI = 1;
      // Product of the alphabet sizes up to and including position j.
      for (int i=0; i<j+1; i++) loopRangI *= lenPerPos[i]; // total words at this position
      //
      inter[j] = new String[loopRangI]; // allocate interim vector
      // Now fill in the vector
      for (int k=0; k<loopRangI; k++) { // the words
          // Word k at level j is word k mod (previous count) of level j-1 followed by letter k /
          // (previous count), so the first position varies fastest. Example: {A,C} then {G,T}
          // gives AG, CG, AT, CT.
          if (j == 0) { // entries in pos 0
            inter[j][k] =  new String(alphabets[j][k]);
            if (sz == 1) {
              theset[k] = inter[j][k]; // single position - the first level is the final set
            }
          } else if (j < sz-1){
            // not the last position - append to interim vector
            inter[j][k] =  new String(inter[j-1][((k + inter[j-1].length)%inter[j-1].length)] + alphabets[j][k/inter[j-1].length]);
          } else {
            // last position - populate final set/vector
            inter[j][k] =  new String(inter[j-1][((k + inter[j-1].length)%inter[j-1].length)] + alphabets[j][k/inter[j-1].length]);
            // Only the last level writes here, so theI runs in step with k.
            theset[theI++] = inter[j][k];
          }
          // Thread.yield() is static; calling it through currentThread() only lets other threads
          // run between words.
          Thread.currentThread().yield(); // give up time slice
      } // end for k
      Thread.currentThread().yield(); // give up time slice
    } // end for j
    return theset;
  }

  /**
   * Make a word list from two sets of per-position alphabets
   * @param alphabets1 a 2D alphabet array
   * @param alphabets2 a 2D alphabet array
   * @return A string array of length that of the cartesian product of the original alphabet levels.
   */
  public static String[] doPermutations(String[][] alphabets1,
                                        String[][] alphabets2) {
    int i = 0;
    // Positions are joined in argument order, and the inner alphabet arrays are shared, not
    // copied.
    String[][] alphabets = new String[alphabets1.length+alphabets2.length][];
    for (int k=0; k<alphabets1.length; k++) {
      alphabets[i++] = alphabets1[k];
    }

    for (int m=0; m<alphabets2.length; m++) {
      alphabets[i++] = alphabets2[m];
    }

    return doPermutations(alphabets);
  }

  /**
   * Make a word list from three sets of per-position alphabets
   * @param alphabets1 a 2D alphabet array
   * @param alphabets2 a 2D alphabet array
   * @param alphabets3 a 2D alphabet array
   * @return A string array of length that of the cartesian product of the original alphabet levels.
   */
  public static String[] doPermutations(String[][] alphabets1,
                                        String[][] alphabets2,
                                        String[][] alphabets3) {
    int i = 0;
    String[][] alphabets = new String[alphabets1.length+alphabets2.length+alphabets3.length][];
    for (int k=0; k<alphabets1.length; k++) {
      alphabets[i++] = alphabets1[k];
    }

    for (int m=0; m<alphabets2.length; m++) {
      alphabets[i++] = alphabets2[m];
    }

    for (int n=0; n<alphabets3.length; n++) {
      alphabets[i++] = alphabets3[n];
    }

    return doPermutations(alphabets);
  }

  /**
   * Static main for testing
   * @param args the command line arguments - unused
   */
  public static void main(String[] args) {

    // string array of regular alphabet choices at each position
    String[] alpha = {"A","C","G","T"}; // alphabet we start with
    // Three positions of four letters give 4*4*4 = 64 words.
    String alphabets[][] = new String[3][]; // an instance of 3 letter alphabet
    // set the alphabets at each position
    for (int j=0; j<3; j++) alphabets[j] = alpha;

    // make an array of words using our alphabets vector
    String[]wrdset = doPermutations(alphabets);

    try {
      // write them to a file
      ResultOutput.stringArrayToFile("C:\\freqAnalysis\\outTest_alpha.txt", wrdset);
    }
    catch(IOException e) {
      System.out.println(e);
    }
  }
}
