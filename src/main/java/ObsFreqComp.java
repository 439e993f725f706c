/*
 * Orders Polygrams by observed frequency, ascending by default and descending when reverse is set.
 * With frequencies 0.2 and 0.5, compare returns -1 normally and 1 when reversed.
 */
import java.util.Comparator;

class ObsFreqComp implements Comparator
{

  boolean reverse = false;

  public ObsFreqComp()
  {
  }

  public ObsFreqComp(boolean reverse)
  {
    this.reverse = reverse;
  }

  public int compare(Object arg1, Object arg2)
  {
    double arg1ObsFreq = ((Polygram)arg1).getObservedFrequency();
    double arg2ObsFreq = ((Polygram)arg2).getObservedFrequency();
  //Invert the sorting if the 'reverse' flag is true
    if (reverse)
    {
      return ((arg1ObsFreq < arg2ObsFreq)? 1 : ((arg1ObsFreq == arg2ObsFreq)? 0 : -1));
    }
  //Not reversed
    return ((arg1ObsFreq > arg2ObsFreq)? 1 : ((arg1ObsFreq == arg2ObsFreq)? 0 : -1));
  }

  /**
   * Equality is identity, so two comparators with the same flag are not equal.
   */
  public boolean equals(Object obj)
  {
    return this == obj;
  }

} // end ObsFreqComp
