/*
 * Sorts Polygram objects by expected count, smallest first, or largest first when constructed with
 * true.
 */
import java.util.Comparator;

class ExpOccurComp implements java.util.Comparator {
  boolean reverse = false;
  
  public ExpOccurComp() {}
  
  public ExpOccurComp(boolean reversed) {
    reverse = reversed;
  }
  /**
   * Equal counts give 0. For example, 3.0 against 7.5 gives -1, or 1 when reversed.
   */
  public int compare(Object o1, Object o2) {
    double thisValue = ((Polygram)o1).getExpectedCount();
    double thatValue = ((Polygram)o2).getExpectedCount();
    if (reverse)
      return (thisValue<thatValue ? 1 : (thisValue==thatValue ? 0 : -1));
    else
      return (thisValue>thatValue ? 1 : (thisValue==thatValue ? 0 : -1));
  }
  public boolean equals(Object obj) {
    return this == obj;
  }
}
