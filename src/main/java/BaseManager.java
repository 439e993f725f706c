import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/* ************************************************************************
 * Class BaseManager - contains HashMap of Base instances and methods for
 * referring to and adding to the HashMap
 **************************************************************************/
class BaseManager {
    
    private HashMap map;

    /**
     * Sets the static Base position count before any Base exists here, so every Base this manager
     * builds is sized to the codon length.
     */
    public BaseManager(Variables param) {
        map = new HashMap();
        Base.setNumberPositions(param.getCodonLength());
    } // end constructor

    private void addToMap(Base base) {
        map.put(new Character(base.getSymbol()), base);
    } // end addToMap

    /**
     * Creates and stores a Base the first time a symbol is seen.
     */
    public Base getBase(Character symbol) {
        Base base = (Base) map.get(symbol);
        if (base == null) {
            base = makeNewBase(symbol);
            addToMap(base);
        }
        return base;
    } // end getBase

    public List getList() {
        return new ArrayList(map.values());
    } // end getList

    /**
     * Returns the live map, so changes reach this manager.
     */
    public HashMap getMap() {
        return map;
    } // end getMap

    public HashMap getMapCopy() {
        return new HashMap(map);
    } // end getMapCopy

    public long getMapSize() {
        return map.size();
    } // end getMapSize

    /**
     * Each codon occurrence adds one per position, so 100 three-base occurrences give 300.
     */
    public int getTotalBaseOccurrences() {
        int sum = 0;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            sum += ((Base) it.next()).getOccurrenceCount();
        }
        return sum;
    } // end getTotalBaseOccurrences

    private Base makeNewBase(char myBase) {
        return new Base(myBase);
    } // end makeNewBase
    
} // end class BaseManager
