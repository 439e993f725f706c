/**
 * Holds a region of a Chromosome as start/end position pairs in posIndices, with a frame, id and
 * evidence text. For complement regions the constructor also builds mirrored indices, and the
 * position getters and getSequence pick the forward or mirrored set by the complement flag. Size
 * is the sum of each pair's span and is computed lazily on first request.
 */
class Orf
{
  private Chromosome chromosome;
  private String id;
  private int frame;
  private int[] posIndices;
  private int[] compPosIndices;
  private boolean complement = false;
  private String evidence;
  private int size;

  /**
   * Leaves posIndices null, so the getters that read it would fail on this instance.
   */
  public Orf()
  {
  }

  public Orf(Chromosome chromosome, String id, int frame, int[] posIndices, boolean complement, String evidence)
  {
    this.chromosome = chromosome;
    this.id = id;
    this.frame = frame;
    this.posIndices = posIndices;
    this.complement = complement;
    this.evidence = evidence;
    if (this.complement)
    {
      calculateCompPosIndices();
    }
  }

  /**
   * Mirrors each index as chromosome length minus index and reverses the order so pairs stay
   * ascending: length 100 and {10,30} give {70,90}.
   */
  private void calculateCompPosIndices()
  {
    int length = posIndices.length;
    compPosIndices = new int[length];
    int len = chromosome.getLen();
    for (int i = length-1, p = 0; i >= 0; i--, p++)
    {
      compPosIndices[p] = len - posIndices[i];
    }
  }

  /**
   * Needs an even number of indices; {10,30,50,60} gives 20 + 10 = 30.
   */
  private void calculateSize()
  {
    int length = posIndices.length;
    int s = 0;
    for (int i = 0; i < length; i = i + 2)
    {
      s = s + (posIndices[i + 1] - posIndices[i]);
    }
    size = s;
  }

  public String getEvidence()
  {
    return evidence;
  }

  public int getFirstPos()
  {
    if (complement)
    {
      return compPosIndices[0];
    }
    else
    {
      return posIndices[0];
    }
  }

  public int getFrame()
  {
    return frame;
  }

  public String getId()
  {
    return id;
  }

  public int getLastPos()
  {
    int length = posIndices.length;
    if (complement)
    {
      return compPosIndices[length - 1];
    }
    else
    {
      return posIndices[length - 1];
    }
  }

  public int[] getPosIndices()
  {
    //Return a reference to the appropriate indices, depending on complement
    if (complement)
    {
      return compPosIndices;
    }
    else
    {
      return posIndices;
    }
  }

  public String getSequence()
  {
    StringBuffer buffer = new StringBuffer();
    int length = posIndices.length;
    if (complement)
    {
      for (int i = 0; i < length; i = i + 2)
      {
        buffer.append(chromosome.getSubseq(complement, compPosIndices[i], compPosIndices[i + 1] + 1));
      }
    }
    else
    {
      for (int i = 0; i < length; i = i + 2)
      {
        buffer.append(chromosome.getSubseq(complement, posIndices[i] - 1, posIndices[i + 1]));
      }
    }
    return buffer.toString();
  }

  /**
   * Zero means not yet computed, so a region whose spans sum to zero is recomputed on every call.
   */
  public int getSize()
  {
    if (size == 0)
    {
      calculateSize();
    }
    return size;
  }

  public boolean isComplement()
  {
    return complement;
  }

}
