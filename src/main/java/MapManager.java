import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

class MapManager
{


/////////
//FIELDS
/////////

  private BaseManager bMan;
  private CodonManager cMan;
  private KgramManager kMan;
  private SeqManager sMan;
  private long calculationProgress;
  private Variables variables;


//////////////
//CONSTRUCTOR
//////////////

  public MapManager(Variables pVariables)
  {
  //Set the instance variables
    variables = pVariables;
  //Create the class instances
  //The order in which these are created is important
    bMan = new BaseManager(variables);
    // Each manager is given the ones built before it, so bMan must exist before cMan, and both
    // before kMan.
    cMan = new CodonManager(variables, bMan);
    kMan = new KgramManager(variables, cMan, bMan);
    sMan = new SeqManager();
  }


////////////
//PROCEDURES
////////////

  public void calculate()
  {
    // Every possible codon (and kgram, unless missing ones are ignored) gets an entry before
    // calculation, so strings that never occurred are also calculated.
    fillInCollections();
  //The order of these statements is important
    cMan.calculate();
    // kMan was given cMan at construction, so it runs after the codon calculation.
    kMan.calculate();
  }

//fillInCodons() puts a Codon in the map for every possible
//codon string that has no entry yet, keyed to the string
//that identifies the Codon.
  private void fillInCodons()
  {
//Build every possible codon string from the alphabet
    int numBasesPerCodon = variables.getCodonLength();
    // One row per base position, each holding the whole alphabet, so 4 symbols and codon length 3
    // give 4^3 = 64 strings.
    String[][] alphabet = new String[numBasesPerCodon][];
    for (int i = 0; i < numBasesPerCodon; i++)
    {
      alphabet[i] = variables.getSAlphabet();
    }
    String[] allCodonStrings = WordFactory.doPermutations(alphabet);
    Set occurrentCodonSet = cMan.getMap().keySet();
    // Only strings missing from the map are added, so entries that are already there keep their
    // tallies.
    Vector addCodonStrings = getIntersectionComplement(allCodonStrings, occurrentCodonSet);
    int len = addCodonStrings.size();
    for (int i = 0; i < len; i++)
    {
      Codon addCodon = cMan.makeNewCodon((String)addCodonStrings.elementAt(i));
      cMan.addToMap(addCodon);
    }
  }

  private void fillInCollections()
  {
    fillInCodons();
    // When missing kmers are ignored, the kgram map holds only kgrams that were tallied.
    if (!variables.getIgnoreMissingKmers())
    {
      fillInKgrams();
    }
  }

//fillInKgrams() puts a Kgram in the map for every possible
//kgram string that has no entry yet, keyed to the string
//that identifies the Kgram.
  private void fillInKgrams()
  {
//Build every possible kgram string from the alphabet
    int numBasesPerKgram = variables.getKgramLength();
    String[][] alphabet = new String[numBasesPerKgram][];
    for (int i = 0; i < numBasesPerKgram; i++)
    {
      alphabet[i] = variables.getSAlphabet();
    }
    // The count grows as alphabet size to the kgram length: 4 symbols and length 6 give 4096
    // strings.
    String[] allKgramStrings = WordFactory.doPermutations(alphabet);
    Set occurrentKgramSet = kMan.getMap().keySet();
    Vector addKgramStrings = getIntersectionComplement(allKgramStrings, occurrentKgramSet);
	
    int len = addKgramStrings.size();
    for (int i = 0; i < len; i++)
    {
      Kgram addKgram = kMan.makeNewKgram((String)addKgramStrings.elementAt(i));
      kMan.addToMap(addKgram);
    }
  }

  public List getBList()
  {
    return bMan.getList();
  }

  public HashMap getBMap()
  {
    return bMan.getMapCopy();
  }

  public int getBaseCount()
  {
    return bMan.getTotalBaseOccurrences();
  }

  public List getCList()
  {
    return cMan.getList();
  }

  public HashMap getCMap()
  {
    return cMan.getMapCopy();
  }

  public long getCalculationProgress()
  {
    // Sum of the codon and kgram calculation counts.
    return cMan.getCalculationCount() + kMan.getCalculationCount();
  }

//Return a Vector containing all items in a symbol set that have no
//corresponding key (in lower or upper case) in a map keyset.
//Arguments:
//  symbols = Array of Strings containing items that make up the group.
//  keySet = Set containing the keys belonging to the map.
  private Vector getIntersectionComplement(String[] symbols, Set keySet)
  {
    Vector addSymbols = new Vector(100, 1000);
    int len = symbols.length;
    for (int i = 0; i < len; i++)
    {
      // A symbol counts as present if its all-lower or all-upper form is a key; a mixed-case key
      // matches neither.
      if (!keySet.contains(symbols[ i].toLowerCase()))
      {
        if (!keySet.contains(symbols[ i ].toUpperCase()))
        {
          addSymbols.add(symbols[ i ]);
        }
      }
    }
    return addSymbols;
  }

  public List getKList()
  {
    return kMan.getList();
  }

  public HashMap getKMap()
  {
    return kMan.getMapCopy();
  }

  public long getMapsSize()
  {
    return cMan.getMapSize() + kMan.getMapSize();
  }

  public List getSList()
  {
    return sMan.getList();
  }


  public Seq getSeq(String pSeqId)
  {
    return sMan.getSeq(pSeqId);
  }


  public int getSeqCount()
  {
    return sMan.getSeqCount();
  }


  public void setSeq(Seq pSeq)
  {
    sMan.setSeq(pSeq);
  }

  public void tallyCodon(String pSymbol, Locus pLocus)
  {
    cMan.tally(pSymbol, pLocus);
  }

  public void tallyKgram(String pSymbol, Locus pLocus)
  {
    kMan.tally(pSymbol, pLocus);
  }

}
