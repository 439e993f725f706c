import java.util.Comparator;

/** This class is used in sorting Seq properties by the order indicated by the Seq. */
class SeqOrdComp implements Comparator {
    
    boolean reverse = false;
    
    public SeqOrdComp() {}
    
    public SeqOrdComp(boolean reverse) {
        this.reverse = reverse;
    }
    
    /**
     * Ascending by order, or descending when reverse is set. Comparing the values avoids the
     * overflow a subtraction could cause.
     */
    public int compare(Object object1, Object object2) {
        
        int order1 = ((Seq) object1).getOrder();
        int order2 = ((Seq) object2).getOrder();
        
        if (reverse) return order1<order2? 1 : order1 == order2 ? 0 : -1;
        else return order1>order2? 1 : order1 == order2 ? 0 : -1;
        
    }
    
    public boolean equals(Object object) {
        return this == object;
    }
}
