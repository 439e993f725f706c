/**
 * Holds info on a sequence, such as a chromosome. Original sequence and
 * its reverse complement are stored throughout the analysis.
 * 
 *
 */
class Chromosome {
	
  private String description;
  private String id;
  /**
   * Stored as given and never checked against the sequence length.
   */
  private int len;
  private String seq;
  /**
   * Null until setSeq runs.
   */
  private String revCompSeq; // reverse complement
  
  /** No-argument constructor sets defaults only. */
  public Chromosome() {
  }
  
  /**
	 * Constructor populates id, description, and length of sequence.
   * Because the
   * DNA sequence may be very long, it is set later. 
	 */
  public Chromosome(String param_id, String param_description,
    int param_len) {
    
    id = param_id;
    description = param_description;
    len = param_len;
  } // end constructor
  
  public String getId() {
    return id;
  }
  
  public int getLen() {
    return len;
  }
  
  public String getRevCompSeq() {
    return revCompSeq;
  } 
  
  public String getSeq() {
    return seq;
	}

  /**
   * Index 0 of the reverse complement is the complement of the last base of seq, so the same
   * startPos names different places on the two strands.
   */
  public String getSubseq(boolean complement, int startPos) {
    
    if (complement) {  // true selects the reverse complement
      return new String(revCompSeq.substring(startPos));
      // start to end of sequence
    } else {
      return new String(seq.substring(startPos));
    }
  } // end getSubseq 
  
  public String getSubseq(boolean complement, int startPos, int endPos) {
    
    if (complement) {  // true selects the reverse complement
      return new String(revCompSeq.substring(startPos, endPos));
    } else {
      return new String(seq.substring(startPos, endPos));
    }
  } // end getSubseq 

    /**
      *  Creates reverse complement of sequence. Carries
      *  out this once for each sequence.
      */
  private void revComp() {

    StringBuffer revSeq = new StringBuffer();

    for (int i = seq.length() - 1; i >= 0; i--) {
        switch (seq.charAt(i)) {
            case 'a':
                revSeq.append('t');
                break;
            case 't':
                revSeq.append('a');
                break;
            case 'g':
                revSeq.append('c');
                break;
            case 'c':
                revSeq.append('g');
                break;
            default:
                revSeq.append('x');
                break;
        }
    }
    revCompSeq = revSeq.toString();

  } // end revComp

  /** Sets the description for the chromosome. */
  public void setDescription(String s) {
    description = s;
  }
  
  /** Sets id for the chromosome, such as "hs.chr21". */
  public void setId(String s) {
    id = s;
  }
  
  /** Sets length for the chromosome. */
  public void setLen(int i) {
    len = i;
  }
  
  /** Sets sequence and reverse complement for chromosome.  */
  public void setSeq(String theSeq) {
    seq = theSeq;
    revComp();
  }
  
} // end class Chromosome
