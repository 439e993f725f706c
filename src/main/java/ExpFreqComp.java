/*
 * Sorts Polygram objects by expected frequency, lowest first, or highest first when constructed
 * with true.
 */
import java.util.Comparator;

class ExpFreqComp implements java.util.Comparator {
  boolean reverse = false;
  
  public ExpFreqComp() {}
  
  public ExpFreqComp(boolean reversed) {
    reverse = reversed;
  }
  /**
   * Equal values give 0. For example, 0.2 against 0.5 gives -1, or 1 when reversed.
   */
  public int compare(Object o1, Object o2) {
    double thisValue = ((Polygram)o1).getExpectedFrequency();
    double thatValue = ((Polygram)o2).getExpectedFrequency();
    if (reverse)
      return (thisValue<thatValue ? 1 : (thisValue==thatValue ? 0 : -1));
    else
      return (thisValue>thatValue ? 1 : (thisValue==thatValue ? 0 : -1));
  }
  public boolean equals(Object obj) {
    return this == obj;
  }
}
