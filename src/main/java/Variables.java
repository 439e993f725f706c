import java.io.File;
import java.util.Vector;

/**
 * Stores the selected settings, behaviors and parameters of an analysis run.
 */
class Variables
{
    /**
     * Number of units per codon.
     */
    private int codonLength;

    /**
     * Length of each k-gram.
     */
    private int kgramLength;

    /**
     * Initial unit position (phase) of the k-grams, starting at 1.
     */
    private int kgramPhase;

    /**
     * Number of bases between the first position of a k-gram and the first base of
     * its first complete codon. Recalculated by calculateDependentSpecs().
     */
    private int numLeadingBases;

    /**
     * Number of bases after the last complete codon of a k-gram.
     * Recalculated by calculateDependentSpecs().
     */
    private int numTrailingBases;

    /**
     * Number of complete codons per k-gram.
     * Recalculated by calculateDependentSpecs().
     */
    private int numCodonsPerKgram;

    /**
     * Settings for shaving units off the front of every k-gram.
     */
    private boolean shaveAll;
    /**
     * The unit of this count depends on shaveParameter: 1 counts codons, and any other value
     * counts bases directly.
     */
    private int numShaveAll;
    /**
     * After construction only setShaveParameter() changes this. It accepts just 1 or 2, so the
     * default 0 cannot be restored through the setter.
     */
    private int shaveParameter;

    /**
     * The file from which the sequence data is read.
     */
    private File inputFile;

    /**
     * Null until the matching setter is called. Neither constructor assigns these, so a copy also
     * starts with null.
     */
    private String[] locateCodons;
    private String[] locateKgrams;

    /**
     * Keywords used to exclude lines of the input file.
     */
    private String[] exclusionKeywords;

    /**
     * If true, k-mers missing from the input are ignored.
     */
    private boolean ignoreMissingKmers;

    /**
     * Null until setOutputFolder() is called. The copy constructor leaves it null.
     */
    private File outputFolder;

    /**
     * The base name of the output files. Defaults to 'stats'.
     */
    private String outputFileBase;

    /**
     * Raw Vectors whose elements this class never inspects. The copy constructor shares these same
     * objects with its source.
     */
    private Vector kgramSiftValParamVector;
    private Vector codonSiftValParamVector;
    /**
     * Neither constructor assigns these two, so both start false (exclusive), even in a copy.
     */
    private boolean codonStringSiftInclusive;	//true if only codons containing the search string are included
    private boolean kgramStringSiftInclusive;	//true if only k-grams containing the search string are included
    private int kgramSortStringType;
    private int kgramSortValueType;
    private int codonSortStringType;
    private int codonSortValueType;
    private boolean reverseCodonStringSort;
    private boolean reverseKgramStringSort;
    private boolean reverseCodonValueSort;
    private boolean reverseKgramValueSort;

    /**
     * The strings used to filter codons and k-grams in the outputs.
     */
    private String[] siftCodons;
    /**
     * Null until setSiftKgrams() is called. Like siftCodons, it is not carried over by the copy
     * constructor.
     */
    private String[] siftKgrams;
    /**
     * All eight flags start false and are carried over by the copy constructor.
     */
    private boolean sortKgramsBySymbol;
    private boolean sortKgramsByValue;
    private boolean sortCodonsBySymbol;
    private boolean sortCodonsByValue;
    private boolean siftKgramsByValue;
    private boolean siftKgramsBySymbol;
    private boolean siftCodonsByValue;
    private boolean siftCodonsBySymbol;


    /**
     * The characters of the nucleotide alphabet.
     */
    private char cAlphabet[] = {'A', 'C', 'G', 'T'};

    /**
     * Additional symbols that may occur in the input beyond the base alphabet.
     */
    private char extendedAlphabet[] = {'U', 'N', 'Y', 'R', 'W', 'M', 'S', 'K', 'V'};

    /**
     * Each letter of the nucleotide alphabet as a String.
     */
    private String[] sAlphabet = {"A", "C", "G", "T"};


    /**
     * Derived k-gram fields are computed from the defaults here: codon 3, k-gram 7 and phase 1
     * give 0 leading bases, 2 codons and 1 trailing base.
     */
    public Variables()
    {

    // File.length() returns 0 for this nonexistent path, so getFileSize() reports 0 until a real
    // input file is set.
    inputFile = new File("none");
    /* placeholder file that does not exist */

    codonLength = 3;
    kgramLength = 7;
    kgramPhase = 1;
    // Must follow the three assignments above, since it reads codonLength, kgramLength and
    // kgramPhase.
    calculateDependentSpecs();

    shaveAll = false;
    numShaveAll = 0;
    shaveParameter = 0;

    ignoreMissingKmers = false;

    reverseCodonStringSort = false;
    reverseKgramStringSort = false;
    reverseCodonValueSort = false;
    reverseKgramValueSort = false;

    kgramSortStringType = 1;
    kgramSortValueType = Constants.byZSCORE;

    codonSortStringType = 1;
    codonSortValueType = Constants.NONE;

    kgramSiftValParamVector = new Vector();

    codonSiftValParamVector = new Vector();

    outputFileBase = "stats";


    sortKgramsBySymbol = false;
    sortKgramsByValue = false;
    sortCodonsBySymbol = false;
    sortCodonsByValue = false;
    siftKgramsByValue = false;
    siftKgramsBySymbol = false;
    siftCodonsByValue = false;
    siftCodonsBySymbol = false;
    }

    /**
     * Creates a copy of the Variables object passed as the parameter.
     * Not all settings are copied; the sift strings, locate strings, output folder
     * and string sift inclusiveness keep their defaults.
     *
     * @param pVariable		The Variables object you would like to create a copy of.
     */
    public Variables(Variables pVariable)
    {
    // Fields are copied by reference, so the two Vectors and the exclusion keyword array are
    // shared with pVariable. Changing a vector's contents through either instance affects both.
    inputFile = pVariable.getInputFile();
    codonLength = pVariable.getCodonLength();
    kgramLength = pVariable.getKgramLength();
    kgramPhase = pVariable.getKgramPhase();
    // Derived values are copied rather than recalculated, so they match only if pVariable kept
    // them in step with its lengths and phase.
    numLeadingBases = pVariable.getNumLeadingBases();
    numTrailingBases = pVariable.getNumTrailingBases();
    numCodonsPerKgram = pVariable.getNumCodonsPerKgram();

    shaveAll = pVariable.getShaveAll();
    numShaveAll = pVariable.getNumShaveAll();
    shaveParameter = pVariable.getShaveParameter();

    ignoreMissingKmers = pVariable.getIgnoreMissingKmers();

    reverseCodonStringSort = pVariable.getReverseCodonStringSort();
    reverseCodonValueSort = pVariable.getReverseCodonValueSort();
    reverseKgramStringSort = pVariable.getReverseKgramStringSort();
    reverseKgramValueSort = pVariable.getReverseKgramValueSort();

    kgramSortStringType = pVariable.getKgramSortStringType();
    kgramSortValueType = pVariable.getKgramSortValueType();

    codonSortStringType = pVariable.getCodonSortStringType();
    codonSortValueType = pVariable.getCodonSortValueType();

    kgramSiftValParamVector = pVariable.getKgramSiftValParamVector();
    codonSiftValParamVector = pVariable.getCodonSiftValParamVector();

    outputFileBase = pVariable.getOutputFileBase();

    sortKgramsBySymbol = pVariable.getSortKgramsBySymbol();
    sortKgramsByValue = pVariable.getSortKgramsByValue();
    sortCodonsBySymbol = pVariable.getSortCodonsBySymbol();
    sortCodonsByValue = pVariable.getSortCodonsByValue();
    siftKgramsByValue = pVariable.getSiftKgramsByValue();
    siftKgramsBySymbol = pVariable.getSiftKgramsBySymbol();
    siftCodonsByValue = pVariable.getSiftCodonsByValue();
    siftCodonsBySymbol = pVariable.getSiftCodonsBySymbol();

    exclusionKeywords = pVariable.getExclusionKeywords();
    }

    /**
     * Recalculates the leading bases, trailing bases and codons per k-gram from the
     * codon length, k-gram length and k-gram phase.
     */
    public void calculateDependentSpecs()
    {
    // For phases 1 to codonLength this gives 0 to codonLength-1. With codon 3 and k-gram 7, phase
    // 1 gives 0 leading, 2 codons and 1 trailing; phase 2 gives 2, 1 and 2; phase 3 gives 1, 2 and
    // 0.
    numLeadingBases = (codonLength - (kgramPhase - 1)) % codonLength;
    // Integer division drops a partial codon. A codon length of zero throws ArithmeticException
    // here or on the line above.
    numCodonsPerKgram = (kgramLength - numLeadingBases) / codonLength;
    // The remainder after the leading bases and whole codons, so leading, codon and trailing bases
    // always add up to kgramLength.
    numTrailingBases = kgramLength - (numCodonsPerKgram * codonLength) - numLeadingBases;

    }

    //GETTERS START HERE

    /**
     * Returns the nucleotide alphabet.
     *
     * @return		The alphabet as a char[].
     */
    public char[] getCAlphabet()
    {
    // Returns the internal array itself, so a caller writing into it changes this instance's
    // alphabet.
    return cAlphabet;
    }

    /**
     * Retrieves the current unit per codon length.
     *
     * @return		The codon length.
     */
    public int getCodonLength()
    {
    return codonLength;
    }

    /**
     * Used to get the current dynamic selection criteria for codons.
     *
     * @return 		The selection criteria vector
     */
    public Vector getCodonSiftValParamVector()
    {
    return codonSiftValParamVector;
    }

    /**
     * Gets the number indicating how the displayed codons are to be sorted by symbol.
     *
     * @return		The sort type for codon strings.
     */
    public int getCodonSortStringType()
    {
    return codonSortStringType;
    }

    /**
     * Gets the number indicating how the displayed codons are to be sorted by value.
     *
     * @return		The sort type for codon values.
     */
    public int getCodonSortValueType()
    {
    return codonSortValueType;
    }

    /**
     * Returns whether codons are string filtered inclusively or exclusively.
     *
     * @return		true if the included codons should contain the filter string,
     * 				false if they should NOT contain it
     */
    public boolean getCodonStringSiftInclusive() {
    return codonStringSiftInclusive;
    }

    /**
     * Gets the keywords used to exclude lines of the input file.
     *
     * @return		A String[] containing the exclusion keywords.
     */
    public String[] getExclusionKeywords()
    {
    return exclusionKeywords;
    }

    /**
    * Returns the additional symbols beyond the base alphabet.
    *
    * @return	The extended alphabet.
    */

    public char[] getExtendedAlphabet()
    {
    // The internal array is returned, not a copy, as with getCAlphabet().
    return extendedAlphabet;
    }

    /**
     * Returns the length of the input file.
     *
     * @return		The size of the input file in bytes.
     */
    public long getFileSize()
    {
    // Returns 0 for the default placeholder file or for any path that does not exist.
    return inputFile.length();
    }

    /**
     * Returns whether k-mers missing from the input are ignored.
     *
     * @return 	true if missing k-mers are ignored
     */
    public boolean getIgnoreMissingKmers()
    {
    return ignoreMissingKmers;
    }

    /**
     * Returns the file set to be read.
     *
     * @return 	The input File.
     */
    public File getInputFile()
    {
    return inputFile;
    }

    /**
     * Gets the name of the input file.
     *
     * @return 		A String containing the name of the file, without its directory.
     */
    public String getInputFileName()
    {
    return inputFile.getName();
    }

    /**
     * Gets the length of each k-gram to analyze.
     *
     * @return		The length of each word analyzed.
     */
    public int getKgramLength()
    {
    return kgramLength;
    }

    /**
     * Used to retrieve the k-gram phase.
     *
     * @return		The k-gram starting phase.
     */
    public int getKgramPhase()
    {
    return kgramPhase;
    }

    /**
     * Used to get the current dynamic selection criteria for k-grams.
     *
     * @return 		The selection criteria vector
     */
    public Vector getKgramSiftValParamVector()
    {
    return kgramSiftValParamVector;
    }

    /**
     * Gets the number indicating how the displayed k-grams are to be sorted by symbol.
     *
     * @return		The sort type for k-gram strings.
     */
    public int getKgramSortStringType()
    {
    return kgramSortStringType;
    }

    /**
     * Gets the number indicating how the displayed k-grams are to be sorted by value.
     *
     * @return		The sort type for k-gram values.
     */
    public int getKgramSortValueType()
    {
    return kgramSortValueType;
    }

    /**
     * Returns whether k-grams are string filtered inclusively or exclusively.
     *
     * @return		true if the included k-grams should contain the filter string,
     * 				false if they should NOT contain it
     */
    public boolean getKgramStringSiftInclusive() {
    return kgramStringSiftInclusive;
    }

    /**
     * Fetches the codons to locate in the sequence.
     *
     * @return		The list of codons to search for.
     */
    public String[] getLocateCodons() {
    return locateCodons;
    }

    /**
     * Fetches the k-grams to locate in the sequence.
     *
     * @return		The list of k-grams to search for.
     */
    public String[] getLocateKgrams() {
    return locateKgrams;
    }

    /**
     * Gets the number of bases that are shaved off.
     *
     * @return 	The number of bases to shave; if the shave parameter is 1 the shave count
     * 			is in codons and is multiplied by the codon length.
     */
    public int getNumBasesShaveAll()
    {
    // With numShaveAll 2 and codon length 3, parameter 1 gives 6 bases; under 0 or 2 the result
    // stays 2.
    switch (shaveParameter) {
        case 1	: return (numShaveAll * codonLength);	//shave count is in codons
        default: return numShaveAll;
        }
    }

    /**
     * Gets the number of complete codons per k-gram.
     *
     * @return		The number of complete codons in each k-gram.
     */
    public int getNumCodonsPerKgram()
    {
    return numCodonsPerKgram;
    }

    /**
     * Gets the number of bases before the first complete codon of a k-gram.
     *
     * @return 	The number of leading bases.
     */
    public int getNumLeadingBases()
    {
    return numLeadingBases;
    }

    /**
     * Gets the number of units to shave.
     *
     * @return	The shave count.
     */
    public int getNumShaveAll()
    {
    return numShaveAll;
    }

    /**
     * Gets the number of bases after the last complete codon of a k-gram.
     *
     * @return		The number of trailing bases.
     */
    public int getNumTrailingBases() {
    return numTrailingBases;
    }

    /**
     * Retrieves the base name of the output files.
     *
     * @return		The file base name, with no extension.
     */
    public String getOutputFileBase()
    {
    return outputFileBase;
    }

    /**
     * Gets the folder to store the output files in.
     *
     * @return Folder to store the output files.
     */
    public File getOutputFolder() {
    return outputFolder;
    }

    /**
     * Gets the option to reverse-sort codons by string.
     *
     * @return		true if the sort is reversed
     */
    public boolean getReverseCodonStringSort()
    {
    return reverseCodonStringSort;
    }

    /**
     * Gets the option to reverse-sort codons by value.
     *
     * @return		true if the sort is reversed
     */
    public boolean getReverseCodonValueSort()
    {
    return reverseCodonValueSort;
    }

    /**
     * Gets the option to reverse-sort k-grams by string.
     *
     * @return		true if the sort is reversed
     */
    public boolean getReverseKgramStringSort()
    {
    return reverseKgramStringSort;
    }

    /**
     * Gets the option to reverse-sort k-grams by value.
     *
     * @return		true if the sort is reversed
     */
    public boolean getReverseKgramValueSort()
    {
    return reverseKgramValueSort;
    }

    /**
    * Retrieves all of the letters in the unit alphabet.
    *
    * @return 	String[] containing each letter of the alphabet.
    */
    public String[] getSAlphabet()
    {
    // The internal array is returned, not a copy, as with getCAlphabet().
    return sAlphabet;
    }

    /**
     * Tells whether or not to use the shave option.
     *
     * @return	true if units are shaved off the front of every k-gram.
     */
    public boolean getShaveAll()
    {
    return shaveAll;
    }

    /**
    * Gets the shave parameter; 1 means the shave count is in codons.
    *
    * @return  	The shave parameter.
    */
    public int getShaveParameter()
    {
    return shaveParameter;
    }


    /**
     * Returns the strings used to filter codons.
     *
     * @return		The codon filter strings.
     */
    public String[] getSiftCodons()
    {
    return siftCodons;
    }

    /**
     * Whether codons are sifted by symbol.
     *
     * @return 		siftCodonsBySymbol
     */
    public boolean getSiftCodonsBySymbol()
    {
    return siftCodonsBySymbol;
    }

    /**
     * Whether codons are sifted by value.
     *
     * @return 		siftCodonsByValue
     */
    public boolean getSiftCodonsByValue()
    {
    return siftCodonsByValue;
    }

    /**
     * Returns the strings used to filter k-grams.
     *
     * @return		The k-gram filter strings.
     */
    public String[] getSiftKgrams()
    {
    return siftKgrams;
    }

    /**
     * Whether k-grams are sifted by symbol.
     *
     * @return 		siftKgramsBySymbol
     */
    public boolean getSiftKgramsBySymbol()
    {
    return siftKgramsBySymbol;
    }

    /**
     * Whether k-grams are sifted by value.
     *
     * @return 		siftKgramsByValue
     */
    public boolean getSiftKgramsByValue()
    {
    return siftKgramsByValue;
    }

    /**
     * Whether codons are sorted by symbol.
     *
     * @return 		sortCodonsBySymbol
     */
    public boolean getSortCodonsBySymbol()
    {
    return sortCodonsBySymbol;
    }

    /**
     * Whether codons are sorted by value.
     *
     * @return 		sortCodonsByValue
     */
    public boolean getSortCodonsByValue()
    {
    return sortCodonsByValue;
    }

    /**
     * Whether k-grams are sorted by symbol.
     *
     * @return 		sortKgramsBySymbol
     */
    public boolean getSortKgramsBySymbol()
    {
    return sortKgramsBySymbol;
    }

    /**
     * Whether k-grams are sorted by value.
     *
     * @return 		sortKgramsByValue
     */
    public boolean getSortKgramsByValue()
    {
    return sortKgramsByValue;
    }



    //SETTERS START HERE

    /**
    * Sets the unit per codon length and recalculates the dependent values.
    *
    * @param pLength  	Number of units per codon.
    */
    public void setCodonLength(int pLength)
    {
    codonLength = pLength;
    // Every setter of codon length, k-gram length or phase must recalculate here, or the leading,
    // trailing and per-k-gram codon counts no longer match the lengths.
    calculateDependentSpecs();
    }

    /**
     * Sets the selection vector for codon filters.
     *
     * @param v		The vector of filters.
     */
    public void setCodonSiftValParamVector(Vector v)
    {
    // Stored by reference, so later changes to v's contents are seen here.
    codonSiftValParamVector = v;
    }

    /**
     * Sets how codons are sorted by string.
     *
     * @param pType		The sort type for codon strings.
     */
    public void setCodonSortStringType(int pType)
    {
    codonSortStringType = pType;
    }

    /**
     * Sets how codons are sorted by value.
     *
     * @param pType			The sort type for codon values.
     */
    public void setCodonSortValueType(int pType)
    {
    codonSortValueType = pType;
    }

    /**
     * Sets whether codons are string filtered inclusively or exclusively.
     *
     * @param p		If true, only codons that include the filter string are kept.
     *				If false, only codons which do NOT have the filter string are kept.
     */
    public void setCodonStringSiftInclusive(boolean p)
    {
    codonStringSiftInclusive = p;
    }

    /**
     * Sets the keywords used to exclude lines of the input file.
     *
     * @param s	The keywords used for line exclusion
     */
    public void setExclusionKeywords(String[] s)
    {
    exclusionKeywords = s;
    }

    /**
     * Sets whether k-mers missing from the input are ignored.
     *
     * @param ignore	true to ignore missing k-mers
     */
    public void setIgnoreMissingKmers(boolean ignore)
    {
    ignoreMissingKmers = ignore;
    }

    /**
     * Sets the file to read.
     *
     * @param pFile		The file to be read.
     */
    public void setInputFile(File pFile)
    {
    inputFile = pFile;
    }

    /**
     * Sets the k-gram length and recalculates the dependent values.
     *
     * @param pNum		The k-gram length
     */
    public void setKgramLength(int pNum)
    {
    kgramLength = pNum;
    calculateDependentSpecs();
    }

    /**
     * Sets the k-gram phase (the starting unit index for the first word read in).
     * This changes the number of leading and trailing bases and the number of codons
     * per k-gram.
     *
     * @param pPhase		The unit index of the initial location on the first k-gram
     */
    public void setKgramPhase(int pPhase)
    {
    kgramPhase = pPhase;
    calculateDependentSpecs(); //also sets leading/trailing bases and codons per Kgram
    }

    /**
     * Sets the selection vector for k-gram filters.
     *
     * @param v		The vector to use for the selection criteria.
     */
    public void setKgramSiftValParamVector(Vector v)
    {
    this.kgramSiftValParamVector = v;
    }

    /**
     * Sets how k-grams are sorted by string.
     *
     * @param pType		The sort type for k-gram strings.
     */
    public void setKgramSortStringType(int pType)
    {
        kgramSortStringType = pType;
    }

    /**
     * Sets how k-grams are sorted by value.
     *
     * @param pType			The sort type for k-gram values.
     */
    public void setKgramSortValueType(int pType)
    {
        kgramSortValueType = pType;
    }

    /**
     * Sets whether k-grams are string filtered inclusively or exclusively.
     *
     * @param p		If true, only k-grams that include the filter string are kept.
     *				If false, only k-grams which do NOT have the filter string are kept.
     */
    public void setKgramStringSiftInclusive(boolean p) {
    kgramStringSiftInclusive = p;
    }

    /**
     * Sets the codons to locate in the sequence.
     *
     * @param locateStrings	The codons to search for.
     */
    public void setLocateCodons(String[] locateStrings) {
    this.locateCodons = locateStrings;
    }

    /**
     * Sets the k-grams to locate in the sequence.
     *
     * @param locateStrings	The k-grams to search for.
     */
    public void setLocateKgrams(String[] locateStrings) {
    this.locateKgrams = locateStrings;
    }

    /**
     * Sets the number of units to shave off the front of every k-gram.
     *
     * @param pNum 		The shave count.
     */
    public void setNumShaveAll(int pNum)
    {
    numShaveAll = pNum;
    }

    /**
     * Sets the base name of the output files. Defaults to 'stats'.
     *
     * @param s		The file base name, with no extension.
     */
    public void setOutputFileBase(String s)
    {
    outputFileBase = s;
    }

    /**
     * Sets the folder to store the output files in.
     *
     * @param pOutputFolder
     */
    public void setOutputFolder(File pOutputFolder) {
    this.outputFolder = pOutputFolder;
    }

    /**
     * Sets whether codons are reverse-sorted by string.
     *
     * @param b		true to reverse the sort.
     */
    public void setReverseCodonStringSort(boolean b)
    {
        reverseCodonStringSort = b;
    }

    /**
     * Sets whether codons are reverse-sorted by value.
     *
     * @param b		true to reverse the sort.
     */
    public void setReverseCodonValueSort(boolean b)
    {
        reverseCodonValueSort = b;
    }

    /**
     * Sets whether k-grams are reverse-sorted by string.
     *
     * @param b		true to reverse the sort.
     */
    public void setReverseKgramStringSort(boolean b)
    {
        reverseKgramStringSort = b;
    }

    /**
     * Sets whether k-grams are reverse-sorted by value.
     *
     * @param b		true to reverse the sort.
     */
    public void setReverseKgramValueSort(boolean b)
    {
        reverseKgramValueSort = b;
    }

    /**
     * Sets the letters of the unit alphabet.
     *
     * @param s		String[] containing each letter of the alphabet.
     */
    public void setSAlphabet(String[] s)
    {
    sAlphabet = s;
    }

    /**
     * Sets whether units are shaved off the front of every k-gram.
     *
     * @param pShaveAll 	true to shave
     */
    public void setShaveAll(boolean pShaveAll)
    {
    shaveAll = pShaveAll;
    }

    /**
     * Sets the shave parameter. Only the values 1 and 2 are accepted; other values
     * leave the current setting unchanged.
     *
     * @param 	pNum		The shave parameter.
     */
    public void setShaveParameter(int pNum)
    {
    // Values outside 1..2, including 0, are ignored silently rather than rejected.
    if (pNum > 0 &&  pNum < 3) {
        shaveParameter = pNum;
        }
    }

    /**
     * Sets the strings used to filter codons.
     *
     * @param siftStrings	The codon filter strings.
     */
    public void setSiftCodons(String[] siftStrings)
    {
    this.siftCodons = siftStrings;
    }

    /**
     * Sets whether codons are sifted by symbol.
     *
     * @param b
     */
    public void setSiftCodonsBySymbol(boolean b)
    {
        this.siftCodonsBySymbol = b;
    }

    /**
     * Sets whether codons are sifted by value.
     *
     * @param b
     */
    public void setSiftCodonsByValue(boolean b)
    {
        this.siftCodonsByValue = b;
    }

    /**
     * Sets the strings used to filter k-grams.
     *
     * @param siftStrings	The k-gram filter strings.
     */
    public void setSiftKgrams(String[] siftStrings)
    {
        this.siftKgrams = siftStrings;
    }

    /**
     * Sets whether k-grams are sifted by symbol.
     *
     * @param b
     */
    public void setSiftKgramsBySymbol(boolean b)
    {
        this.siftKgramsBySymbol = b;
    }

    /**
     * Sets whether k-grams are sifted by value.
     *
     * @param b
     */
    public void setSiftKgramsByValue(boolean b)
    {
        this.siftKgramsByValue = b;
    }

    /**
     * Sets whether codons are sorted by symbol.
     *
     * @param b
     */
    public void setSortCodonsBySymbol(boolean b)
    {
        this.sortCodonsBySymbol = b;
    }

    /**
     * Sets whether codons are sorted by value.
     *
     * @param 	b
     */
    public void setSortCodonsByValue(boolean b)
    {
        this.sortCodonsByValue = b;
    }

    /**
     * Sets whether k-grams are sorted by symbol.
     *
     * @param b
     */
    public void setSortKgramsBySymbol(boolean b)
    {
        this.sortKgramsBySymbol = b;
    }

    /**
     * Sets whether k-grams are sorted by value.
     *
     * @param 	b
     */
    public void setSortKgramsByValue(boolean b)
    {
        this.sortKgramsByValue = b;
    }
}
