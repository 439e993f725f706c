import java.util.Comparator;

class OccurComp implements Comparator
{

  boolean reverse = false;

  public OccurComp()
  {
  }

  public OccurComp(boolean reverse)
  {
    this.reverse = reverse;
  }

  public int compare(Object arg1, Object arg2)
  {
    // Counts are compared as doubles; the reversed order puts the larger count first and equal
    // counts give 0.
    double arg1Occur = ((Polygram)arg1).getOccurrenceCount();
    double arg2Occur = ((Polygram)arg2).getOccurrenceCount();
  //Invert the sorting result if the 'reverse' flag is true
    if (reverse)
    {
      return ((arg1Occur < arg2Occur)? 1 : ((arg1Occur == arg2Occur)? 0 : -1));
    }
  //Not reversed
    return ((arg1Occur > arg2Occur)? 1 : ((arg1Occur == arg2Occur)? 0 : -1));
  }

  public boolean equals(Object obj)
  {
    return this == obj;
  }

} // end OccurComp
