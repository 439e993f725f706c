/**
  * This class handles requests to tally counting maps for sequences and locating
  * positions in the sequences.
  * @see MapManager
  */
 class TallyHandler{

    private MapManager mapManager;
    private int codonLength;
    private int kgramLength;
    private int numLeading, numTrailing;
    
    private Seq seq;
    
    private String seqString;

    public TallyHandler(MapManager mapManager, Variables variables) {
        this.mapManager = mapManager;
        // Read once here, so later changes to the codon or k-gram length are not seen by this
        // handler.
        codonLength = Codon.getCodonLength();
        kgramLength = Kgram.getKgramLength();
        numLeading = variables.getNumLeadingBases();
        numTrailing = variables.getNumTrailingBases();
    }

    /** Tallying the codons from the current sequence
     *
     */
    private void codonTally(int codonPos) {

        // Steps one codon at a time. The loop stops before the final window, which is tallied only
        // if it is a full codon. With length 10 and codon length 3, codons start at 0, 3 and 6 and
        // 1 base is dropped. With length 9, the tail at 6 is tallied.
        int j = codonPos;
        String codon;
        while (j<seqString.length() - codonLength) {

            int next = j+codonLength;
            codon = seqString.substring(j, next);

            Locus locus = new Locus(seq, j);
            mapManager.tallyCodon(codon, locus);
            j = next;
        }

        // process the last codon
        codon = seqString.substring(j);

        if (codon.length() == codonLength) {
            Locus locus = new Locus(seq, j);
            mapManager.tallyCodon(codon, locus);
        }

    }

    /** Tallying the k-grams from the current sequence
     *
     */
    private void kgramTally(int j) {

        // passes each k-gram with its locus to the map manager, stepping by codon length

        int length = j;
        String kgram;
        
        // Windows start every codonLength bases, so they overlap when kgramLength is larger. A
        // final partial window is dropped. With length 9, k-gram length 6 and codon length 3,
        // k-grams start at 0 and 3.
        while (length<seqString.length() - kgramLength) {

            int next = length + kgramLength;
            kgram = seqString.substring(length, next);

            Locus locus = new Locus(seq, length);
            mapManager.tallyKgram(kgram, locus);
            length += codonLength;
        }

        // process the last k-gram

        kgram = seqString.substring(length);
        
        if (kgram.length() == kgramLength) {
            Locus locus = new Locus(seq, length);
            mapManager.tallyKgram(kgram, locus);
        }

    }
    
    public void setSequence(Seq seq, String seqString) {
        // Keeps a copy, so later changes to the caller's Seq do not reach the loci made here.
        this.seq = new Seq(seq);
        this.seqString = seqString;
    }


    /** Registers the current Seq with the map manager and tallies the codons
     *  and k-grams of its sequence.
     */
    public void tallySequence() {
        
        // Does nothing until setSequence has supplied a non-null Seq and string.
        if (seq != null && seqString != null) {

            int length = 0;
            length = seqString.length();
            mapManager.setSeq(seq);
            
            int j = 0;

            codonTally(j);

            // With numLeading non-zero, k-grams start codonLength - numLeading bases in. For
            // example, codon length 3 and numLeading 1 start them at 2.
            int i = (numLeading == 0) ? 0 : codonLength - numLeading;
            kgramTally(j + i);
        }
    }
}
