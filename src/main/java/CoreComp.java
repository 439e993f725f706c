/*
 * Orders Kgram objects alphabetically by codon core symbol using String.compareTo, negated when
 * built with reverse true; equals means identity only, and non-Kgram arguments throw
 * ClassCastException.
 */
import java.util.Comparator;

class CoreComp implements Comparator {

  boolean reverse = false;
  
  public CoreComp() {
  }

  public CoreComp(boolean param_reverse) {
    reverse = param_reverse;
  } 

  public int compare(Object o1, Object o2) {
    
    int num;
    
    num = ((Kgram) o1).getCodonCoreSymbol().compareTo(
      ((Kgram) o2).getCodonCoreSymbol());
    if (reverse)
      return -num;
    else
      return num;
  } // end compare
  
  public boolean equals(Object obj) {
    return this == obj;
  }  
  
} // end class CoreComp
