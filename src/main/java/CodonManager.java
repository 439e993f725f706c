import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Class CodonManager contains all the instances of Codon, and has methods
 * for tallying occurrences of each Codon.
 * 
 *
 */
class CodonManager {
    /** Reference to BaseManager */
    private BaseManager bManager;
    /** Set of codons to identify in output. */
    private HashSet locateSet;
    private HashMap map;
    private int codonLength;
    private volatile long calculationCount;
    
    /** Constructor */
    public CodonManager(Variables param, BaseManager bMan) {
      bManager = bMan;
	map = new HashMap();
      String[] tempStringArr = param.getLocateCodons();
      locateSet = new HashSet();
      for (int i = 0; i < tempStringArr.length; i++) {
        locateSet.add(tempStringArr[i]);
      }
      calculationCount = 0;
      codonLength = param.getCodonLength();
      Codon.setCodonLength(codonLength);
    } // end constructor

    public void addToMap(Codon codon) {
        map.put(codon.getSymbol(), codon);
    } // end addToMap method

    /**
     * Observed and expected frequencies are computed before the count, z-score and ratio that read
     * them. The static totals are never reset here, so each call adds to the previous sums.
     */
    public void calculate() {
        Iterator i = map.values().iterator();
        calculationCount = 0;
        while (i.hasNext()) {
            Codon codon = (Codon) i.next();
            codon.calculateObservedFrequency();
            Codon.addToTotalActualFrequency(codon.getObservedFrequency());
            codon.calculateExpectedFrequency();
            Codon.addToTotalExpectedFrequency(codon.getExpectedFrequency());
            codon.calculateExpectedCount();
            codon.calculateZScore();
            codon.calculateRatio();
            calculationCount++;
            Thread.currentThread().yield();
        } // end while
        try {
          Thread.currentThread().sleep(1);
        } catch (InterruptedException e) {
          System.out.println(e);
        } 
    } // end calculate method

    public long getCalculationCount() {
      return calculationCount;
    } 

    /**
     * A codon made here is not put in the map, so each miss builds a new one and still tallies
     * base instances and the static instance count.
     */
    public Codon getCodon(String s) {
        Codon codon = (Codon) map.get(s);
        if (codon == null) {
	      codon = makeNewCodon(s);
        }
        return codon;
    } // end getCodon method

    public List getList() {
        return new ArrayList(map.values());
    } // end getList method

    public HashMap getMap() {
        return map;
    } // end getMap method

    public HashMap getMapCopy() {
        return new HashMap(map);
    } // end getMapCopy method

    public long getMapSize() {
        return map.size();
    } // end getMapSize method

    /**
     * s needs at least codonLength characters; any beyond that are ignored, and the symbol is
     * rebuilt from the bases.
     */
    public Codon makeNewCodon(String s) {

        Base[] myBase = new Base[codonLength];

        for (int i = 0; i < codonLength; i++) {
            myBase[i] = bManager.getBase(new Character(s.charAt(i)));
        }
        Codon codon = new Codon(myBase);
        if (locateSet != null && 
            locateSet.contains(codon.getSymbol())) {
            codon.setLocate(true);
        }
        return codon;
    } // end makeNewCodon

    /**
     * Lookup, creation and insertion share one lock, so two calls for a new symbol store one
     * codon.
     */
    public synchronized void tally(String codonSymbol, Locus location) {
        Codon codon = (Codon) map.get(codonSymbol);
        if (codon == null) {
            codon = makeNewCodon(codonSymbol);
            addToMap(codon);
        }
        codon.tallyOccurrence(location);
    } //  end tally method
} // end class CodonManager
