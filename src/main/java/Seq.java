/**
  * This class contains the non-sequence related information about a sequence
  */
class Seq {
    
    /** The scaffold or file name the sequence came from */
    private String sourceName;

    /** The corresponding part of an association */
    private int order = 0;

    /** The id of the sequence */
    private String id = null;

    /** Whether or not the sequence is on the complementary strand */
    private boolean complement = false;

    /**
     * 0 means unset here, and toString leaves it out.
     */
    private int length = 0;

    private int[] positionIndices;

    
    public Seq() {}

    /**
     * Copies id, source name, strand, length and order. positionIndices is not copied, so the copy
     * starts with null indices.
     */
    public Seq(Seq seq) {
        if (seq.sourceName != null) {
            sourceName = seq.sourceName;
        }
        if (seq.id != null) {
            id = new String(seq.id);
        }
        complement = seq.isComplement();
        length = seq.length;
        order = seq.order;
    }
    
    /**
     *
     * @param id the id of the sequence
     * @param order the corresponding part of an association
     */
    public Seq(String id, int order) {
        this.id = id;
        this.order = order;
    }

    /**
     * 
     * @param sourceName the scaffold or file name the sequence came from 
     * @param id the id of the sequence
     * @param order the corresponding part of an association
     */
    public Seq(String sourceName, String id, int order) {
        this.sourceName = sourceName;
        this.order = order;
        this.id = id;
    }


    public String getId() {
        return id;
    }
    
    public int getLength() {
        return length;
    }
    
    public int getOrder() {
        return order;
    }
    
    /**
     * Returns the stored array itself, so changes made by the caller show up in this Seq.
     */
    public int[] getPositionIndices() {
        return positionIndices;
    }
    
    public String getSourceName() {
        return sourceName;
    }

    public boolean isComplement() {
        return complement;
    }

    public void setComplementarity(boolean complementarity) {
        this.complement = complementarity;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setLength(int length) {
        this.length = length;
    }
    
    public void setOrder(int order) {
        this.order = order;
    }
    
    /**
     * Keeps the caller's array as is, without copying it.
     */
    public void setPositionIndices(int[] positionIndices) {
        this.positionIndices = positionIndices;
    }
    
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    
    /**
     * Adds a part only when it is set: non-null id, non-zero order, non-empty source name,
     * non-zero length. Only the source and length parts end with a newline, and a Seq with nothing
     * set gives an empty string.
     */
    public String toString() {
        
        StringBuffer buf = new StringBuffer();
        
        if (id != null) {
            buf.append(" Seq: " + id);
        }
        if (order != 0) {
            buf.append(" sequence " + order);
        }
        if (sourceName != null && !sourceName.equals("")) {
            buf.append(" from " + sourceName + '\n');
        }
        if (length != 0) {
            buf.append(" Length: " + length + '\n');
        }
        return new String(buf.toString());
    }

}
