/**
 * Holds shared numeric settings and the sort-mode codes. Each sort code from 11 to 17 has a REMOVE
 * partner that is its negation, so the two differ only in sign. stringParameterToEnum takes a mode
 * index from 0 to 5, in the same order as valueTypes, and a direction flag. It returns the
 * positive code when dir is true and the negative one otherwise; for example, mode 4 with dir
 * false gives -15. Any other index yields byCOUNT whatever dir is, and byORDER is never returned.
 * doublePRECISION sets the number of decimal places in output.
 */
class Constants {
  
  static final int READ = 0;
  static final int PROCESS = 1;
  static final int WRITE = 2;
  static final int NUMCATS = 2;
  static final int SYM = 1;
  static final int COMP = 2;
  static final int bySYMBOL = 1;
  static final double MIN = -10000000;
  static final double MAX = 10000000;
  
  /** Important constants for sort parameters. */
  final static int
    NONE = 0,
    byCOUNT = 11,
        REMOVEbyCOUNT = byCOUNT * -1,
    byEXPECTEDCOUNT = 12,
        REMOVEbyEXPECTEDCOUNT = byEXPECTEDCOUNT * -1,
    byFREQUENCY = 13,
        REMOVEbyFREQUENCY = byFREQUENCY * -1,
    byEXPECTEDFREQUENCY = 14,
        REMOVEbyEXPECTEDFREQUENCY = byEXPECTEDFREQUENCY * -1,
    byZSCORE = 15,
        REMOVEbyZSCORE = byZSCORE * -1,
    byORDER = 16,
        REMOVEbyORDER = byORDER * -1,
    byRATIO = 17,
        REMOVEbyRATIO = byRATIO * -1;
  static final String[] valueTypes = {"COUNT", "EXPECTED COUNT", "FREQUENCY",
    "EXPECTED FREQUENCY", "ZSCORE", "RATIO"};
    /** Number of digits after decimal point for doubles in output */
    final static int doublePRECISION = 4;
  
  public static int stringParameterToEnum(int mode, boolean dir) {
    
    int resultInt;
    
    switch (mode) {
      case 0: resultInt = dir ? Constants.byCOUNT :
        Constants.REMOVEbyCOUNT; break;
      case 1: resultInt = dir ? Constants.byEXPECTEDCOUNT :
        Constants.REMOVEbyEXPECTEDCOUNT; break;
      case 2: resultInt = dir ? Constants.byFREQUENCY :
        Constants.REMOVEbyFREQUENCY; break;
      case 3: resultInt = dir ? Constants.byEXPECTEDFREQUENCY :
        Constants.REMOVEbyEXPECTEDFREQUENCY; break;
      case 4: resultInt = dir ? Constants.byZSCORE :
        Constants.REMOVEbyZSCORE; break;
            case 5: resultInt = dir ? Constants.byRATIO :
                    Constants.REMOVEbyRATIO; break;
      default: resultInt = Constants.byCOUNT; break;
    }
    return resultInt;
  } // end stringParameterToEnum

} // end class Constants
