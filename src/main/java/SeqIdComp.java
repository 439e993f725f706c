/*
 * Orders Seqs by the String order of their ids, negated when reverse is set; a null id fails with
 * NullPointerException.
 */
import java.util.Comparator;

class SeqIdComp implements Comparator {

    boolean reverse = false;

    public SeqIdComp() {}
    
    public SeqIdComp(boolean reverse) {
        this.reverse = reverse;
    }
    
    /**
     * Both objects must be Seqs, else the casts throw ClassCastException.
     */
    public int compare(Object object1, Object object2) {
        
        String id1 = ((Seq) object1).getId();
        String id2 = ((Seq) object2).getId();
        
        int value =  id1.compareTo(id2);
        if (reverse) return -value;
        else return value;
        
    }

    public boolean equals(Object object) {
        return this == object;
    }

}
