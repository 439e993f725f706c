/*
 * Orders Polygrams by the String order of their symbols, so "AT" sorts before "CG"; reverse
 * negates the result and equals holds only for the same instance.
 */
import java.util.Comparator;

class SymbolComp implements Comparator {

    boolean reverse = false;

    public SymbolComp() {}
    
    public SymbolComp(boolean reverse) {
        this.reverse = reverse;
    }    
    
    public int compare(Object object1, Object object2) {

        String symbol1 = ((Polygram) object1).getSymbol();
        String symbol2 = ((Polygram) object2).getSymbol();

        int value = symbol1.compareTo(symbol2);
        if (reverse) return -value;
        else return value;

    }

    public boolean equals(Object object) {
        return this == object;
    }
}
