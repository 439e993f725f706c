import java.util.Comparator;

class MemberCodonComp implements Comparator
{

  int codonNum;
  boolean reverse = false;


  public MemberCodonComp(int codonNum)
  {
    this.codonNum = codonNum;
  }

  public MemberCodonComp(int codonNum, boolean reverse)
  {
    this.codonNum = codonNum;
    this.reverse = reverse;
  }

  /**
   * Orders Kgrams by the symbol of the member codon at codonNum; arguments that are not Kgrams
   * throw ClassCastException.
   */
  public int compare(Object arg1, Object arg2)
  {
  //Invert the sorting result if the 'reverse' flag is true
    int retVal = ((Kgram)arg1).getMemberCodonSymbol(codonNum).compareTo(((Kgram)arg2).getMemberCodonSymbol(codonNum));
    if (reverse)
    {
      return -retVal;
    }
  //Not reversed
    return retVal;
  }


  public boolean equals(Object obj)
  {
    return this == obj;
  }


} // end MemberCodonComp
