import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class KgramManager {
	private int kLength;
	private int kPhase;
	private int codonLength;
	private int numLeadingBases;
	private int numTrailingBases;
	private int numMemberBases;
	private int numMemberCodons;
	private volatile long calculationCount;
	private HashMap map;
	private HashSet locateSet;
	private CodonManager cManager;
	private BaseManager bManager;

	public KgramManager(Variables v, CodonManager cManager, BaseManager bManager) throws IllegalArgumentException {
		this.kLength = v.getKgramLength();
		this.codonLength = v.getCodonLength();
		this.numLeadingBases = v.getNumLeadingBases();
		this.numTrailingBases = v.getNumTrailingBases();

		this.numMemberBases = numLeadingBases + numTrailingBases;
		this.numMemberCodons = v.getNumCodonsPerKgram();

		// The Kgram length is stored in a static, so the most recently built KgramManager sets it
		// for all Kgrams.
		Kgram.setKgramLength(kLength);
		this.cManager = cManager;
		this.bManager = bManager;
		calculationCount = 0;
		map = new HashMap();
		locateSet = new HashSet();
		String[] locateKgrams = v.getLocateKgrams();
		// getLocateKgrams must not return null. An empty array marks no symbol for location.
		int locateKgramsLength = locateKgrams.length;
		for (int i = 0; i < locateKgramsLength; i++) {
			locateSet.add(locateKgrams[i]);
			Thread.yield();
		}
	}

	// -----------------------------------------------------------//
	// Adds the submitted Kgram object to the map.
	// -----------------------------------------------------------//
	public void addToMap(Kgram g) {
		// The locate flag is decided once, when a symbol first enters the map.
		if ((locateSet != null) && (locateSet.contains(g.getSymbol()))) {
			g.setLocate(true);
		}
		map.put(g.getSymbol(), g);
	}

	// -----------------------------------------------------------//
	// Calculates data for all the Kgram instances in the map.
	// Keeps count of how many times it has been done for
	// Calculation Progress Bar.
	// -----------------------------------------------------------//
	public void calculate() {
		// Observed frequency is calculated first, and expected frequency before the count, z-score
		// and ratio, which read it. The static Kgram totals are not reset, so a second call adds
		// to them again.
		calculationCount = 0;
		Kgram currentKgram;
		for (Iterator i = map.values().iterator(); i.hasNext();) {
			currentKgram = (Kgram) i.next();
			currentKgram.calculateObservedFrequency();
			Kgram.addToTotalActualFrequency(currentKgram.getObservedFrequency());
			currentKgram.calculateExpectedFrequency();
			Kgram.addToTotalExpectedFrequency(currentKgram.getExpectedFrequency());
			currentKgram.calculateExpectedCount();
			currentKgram.calculateZScore();
			currentKgram.calculateRatio();
			// getCalculationCount reads this for the progress bar while the loop runs.
			calculationCount++;
			Thread.yield();
		}
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			System.out.println(e);
		}
	}

	// -----------------------------------------------------------//
	// Gets the number of Kgrams whose data has been completely
	// calculated. Used to provide information for the Calculation
	// Progress Bar.
	// -----------------------------------------------------------//
	public long getCalculationCount() {
		return calculationCount;
	}

	// -----------------------------------------------------------//
	// Gets the Kgram with the input symbol; if symbol is not
	// currently in the HashMap, a new Kgram will be created with
	// that symbol and returned, without being added to the map.
	// Not synchronized.
	// -----------------------------------------------------------//
	public Kgram getKgram(String symbol) {
		// A miss builds a fresh Kgram on every call. That still raises the instance totals of
		// Kgram and its codons.
		Kgram k = (Kgram) map.get(symbol);
		if (k == null) {
			k = makeNewKgram(symbol);
		}
		return k;
	}

	// -----------------------------------------------------------//
	// Gets data from the Kgram HashMap as an ArrayList.
	// -----------------------------------------------------------//
	public List getList() {
		List list;
		if (map != null) {
			list = new ArrayList(map.values());
		} else {
			list = new ArrayList();
		}
		return list;
	}

	// -----------------------------------------------------------//
	// Gets the reference to the HashMap in this KgramManager.
	// -----------------------------------------------------------//
	public HashMap getMap() {
		return map;
	}

	// -----------------------------------------------------------//
	// Gets a copy of the HashMap in this KgramManager.
	// -----------------------------------------------------------//
	public HashMap getMapCopy() {
		return new HashMap(map);
	}

	// -----------------------------------------------------------//
	// Gets the number of distinct entries in the kgram map.
	// -----------------------------------------------------------//
	public long getMapSize() {
		return map.size();
	}

	// -----------------------------------------------------------//
	// Creates a new Kgram object with the input symbol as its
	// symbol. Kgram will have no occurrences and is not added to
	// the map. Not synchronized.
	// -----------------------------------------------------------//
	public Kgram makeNewKgram(String symbol) {
		// The symbol is read as leading bases, then codons, then trailing bases. For example, 1
		// leading base, 2 codons of length 3 and 1 trailing base need 8 characters: "A" "CGT"
		// "ACC" "G". A shorter symbol throws StringIndexOutOfBoundsException.
		int seqPos = 0;
		Kgram k;
		Base[] leadingBaseArray = new Base[numLeadingBases];
		Base[] trailingBaseArray = new Base[numTrailingBases];
		Codon[] mCodon = new Codon[numMemberCodons];
		for (int i = 0; i < numLeadingBases; i++) {
			Character c = new Character(symbol.charAt(seqPos++));
			leadingBaseArray[i] = bManager.getBase(c);
		}
		for (int i = 0; i < numMemberCodons; i++) {
			String codonSymbol = new String(symbol.substring(seqPos, seqPos + codonLength));
			seqPos = seqPos + codonLength;
			mCodon[i] = cManager.getCodon(codonSymbol);
		}
		for (int i = 0; i < numTrailingBases; i++) {
			Character c = new Character(symbol.charAt(seqPos++));
			trailingBaseArray[i] = bManager.getBase(c);
		}
		// Empty parts are passed as null, which the Kgram constructor treats as empty.
		if (numLeadingBases == 0)
			leadingBaseArray = null;
		if (numTrailingBases == 0)
			trailingBaseArray = null;
		if (numMemberCodons == 0)
			mCodon = null;
		k = new Kgram(leadingBaseArray, mCodon, trailingBaseArray);
		return k;
	}

	// -----------------------------------------------------------//
	// Tallies the occurrence of the Kgram with the input symbol
	// using the submitted Locus. If there isn't an entry for that
	// symbol yet, a new one is added. Synchronized to avoid
	// conflicts between threads tallying occurrences.
	// -----------------------------------------------------------//
	public synchronized void tally(String symbol, Locus l) {
		Kgram k;
		k = (Kgram) map.get(symbol);
		if (k == null) {
			k = makeNewKgram(symbol);
			addToMap(k);
		}
		k.tallyOccurrence(l);
	}
}
