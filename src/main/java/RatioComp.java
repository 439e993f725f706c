/*
 * Orders Polygrams by stored ratio, ascending by default or descending when reverse is set.
 */
import java.util.Comparator;

/** This class implements a comparator that compares Polygrams by their stored ratios.
  */
class RatioComp implements Comparator {

    boolean reverse = false;
    
    public RatioComp() {}
    
    public RatioComp(boolean reverse) {
        this.reverse = reverse;
    }
    
    public int compare(Object object1, Object object2) {
        
        double ratio1 = ((Polygram) object1).getRatio();
        double ratio2 = ((Polygram) object2).getRatio();
        
        // With ratios 0.5 and 2.0 the normal order returns -1 and the reversed one 1; equal ratios
        // give 0 either way.
        if (reverse) return ratio1<ratio2? 1 : ratio1 == ratio2 ? 0 : -1;
        else return ratio1>ratio2? 1 : ratio1 == ratio2 ? 0 : -1;
        
    }
    
    public boolean equals(Object object) {
        return this == object;
    }

}
