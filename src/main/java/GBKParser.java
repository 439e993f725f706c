import java.io.BufferedReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 * Parses a whole GenBank file in the constructor and hands out its CDS features one at a time.
 */
class GBKParser extends InFileParser {
  
  private int textCase = -1;  //uppercase or lowercase, determine text case from sequence data
  
  /**
   * Incremented once per token read, so it counts tokens rather than bytes.
   */
  protected double bytesRead = 0.0; //for reading status of progress bar
  private int seqsRead = 0;
  private int nextSeqObjectIndex = 0;
  private int nextSeqDataIndex = 0;
  private Chromosome chromosome = new Chromosome();
  private Vector seqVector = new Vector();
  private StreamTokenizer tokenizer;
  
  
  
  
  
  /**
   * The steps must run in this order because the tokenizer only moves forward. They read the
   * header up to KEYWORDS, skip to FEATURES, read the CDS entries up to ORIGIN, and then read the
   * bases up to "//"; each also stops at the end of the file. An IOException stops parsing
   * silently, leaving whatever was read so far.
   */
  public GBKParser(BufferedReader reader) {
    super(reader);
    tokenizer = new StreamTokenizer(reader);
    // make configuration settings to the tokenizer
    prepareTokenizer(tokenizer);
        
    try {
      readChromosomeInfo();
      skipToFeatureLabel();
      populateSeqObjects();
      readChromosomeData();
      textCase = Routines.checkCase( chromosome.getSubseq( false, 0, 5 ) );    
      this.endOfFile = false; // indicates if the whole file reading is completed
      reader.close();
    }  catch (IOException ioe) {  }
    
    
    
  }
  
  /**
   * Mirrors positions onto the opposite strand. The array is reversed and each position p becomes
   * length - p, so pairs stay in start, end order. With length 100, [10, 20, 30, 40] gives [60,
   * 70, 80, 90].
   */
  private int[] calculateCompPosIndices(  int[] positionIndices  ) {
    //positions of bases might be returned in .gbk complement routine
    //for reading complement strand
    int size = positionIndices.length;
    int chromosomeLen = this.chromosome.getLen();
    int[] compPosIndices = new int[size];
    int i = size-1, j = 0;
    
    while (i >= 0) {
      compPosIndices[j] = chromosomeLen - positionIndices[i--];
      j++;
    }
    
    return compPosIndices;
  }
  
  public int getCase() { 
    return this.textCase;
  }
  /**
   * This cursor and the one in getNextSequenceData advance separately over the same list. Once
   * past the end, each returns an empty value and sets endOfFile.
   */
  public Seq getNextSeqObject( ) {
    if ( this.nextSeqObjectIndex==seqVector.size() ) {
      this.endOfFile = true; // indicates if the whole file reading is completed
      return new Seq();
    }
    return (Seq)this.seqVector.elementAt( this.nextSeqObjectIndex++ );
  }
  
  public String getNextSequenceData( ) {
    String seqString = new String();
    
    if (this.nextSeqDataIndex==seqVector.size()) {
      this.endOfFile = true; // indicates if the whole file reading is completed
      return seqString;
    }
    seqString = prepSequenceData();
    this.nextSeqDataIndex++;
    return seqString;    
  }
  
  /**
   * Loops until a word token contains ORIGIN. Each CDS word starts reading its strand, positions,
   * gene id and description, in that order.
   */
  private void populateSeqObjects()   throws IOException {
    String cdsLabel = "CDS", originLabel = "ORIGIN", word = new String();
    Seq seq;
    int[] indices;
    boolean complement;
    String id;
    StringBuffer desc;
    
    tokenizer.nextToken();  //populate first string
    bytesRead++;
    while ( word.indexOf(originLabel) == -1 && tokenizer.ttype != StreamTokenizer.TT_EOF) {
      if (tokenizer.ttype == tokenizer.TT_WORD) {
        word =  tokenizer.sval;         //if it's really needed
        if ( word.equalsIgnoreCase(cdsLabel) ) {  //any embed CDS features are dropped
          complement = readComplementarity();
          indices = readPosIndices();
          // Commas and dots are word characters only while reading the id, so an id containing
          // them stays one token. They are made ordinary again for the position parsing of the
          // next feature.
          tokenizer.wordChars( ',', ',' );
          tokenizer.wordChars( '.', '.' );          
          id = readId();     //can be geneId
          tokenizer.ordinaryChar( ',' );
          tokenizer.ordinaryChar( '.' );          
          desc = new StringBuffer();
          readSeqDescription(desc);
          String description = desc.toString();
          
          // Features without start, end pairs, as "<1..9" gives, or whose second index is 0 are
          // skipped. Kept ones get 1-based orders in file order.
          if (indices.length > 1 && indices.length % 2 == 0 && indices[1] != 0) { // if there are indices
            seq = new Seq(this.chromosome.getId(), id, this.seqsRead+1);
            seq.setComplementarity(complement);            
            seq.setPositionIndices(indices);
            seqVector.add(seq);
            seqsRead++;
          }
        }
        // Gives other threads a turn during a long parse.
        Thread.currentThread().yield();
      }
      tokenizer.nextToken();
      bytesRead++;
    }
  }
  
  /**
   * Indices are read in start, end pairs; populateSeqObjects keeps no odd count. Forward positions
   * are 1-based, so the start is shifted down by one. For a complement feature at 10..20 on a
   * 100-base chromosome, the call becomes getSubseq(true, 80, 91).
   */
  private String prepSequenceData() {
    Seq seq = (Seq)seqVector.elementAt(this.nextSeqDataIndex);
    StringBuffer sb = new StringBuffer();
    int[] indices = seq.getPositionIndices();
    int size = indices.length;
    boolean comp = seq.isComplement();
    
    if (comp) {
      int[] compIndices;
      compIndices =calculateCompPosIndices( indices );
      for (int i = 0; i < size; i+=2) {
        sb.append( this.chromosome.getSubseq( comp, compIndices[i], compIndices[i+1]+1 ) );
      }
    }
    else {
      for (int i = 0; i < size; i+=2) {
        sb.append( this.chromosome.getSubseq( comp, indices[i]-1, indices[i+1] ) );
      }
    }
    return sb.toString();
  }
  
  /**
   * Later calls override earlier ones for the same characters. Parentheses and '=' become
   * separators, '"' quotes strings, and '.' and ',' come back as single-character tokens instead
   * of word characters.
   */
  private void prepareTokenizer(StreamTokenizer tokenizer) {
    tokenizer.parseNumbers();  // parse numbers
    tokenizer.wordChars('!', '/');  // make these ASCII chars part of words
    tokenizer.wordChars(':', 'z');  // make these ASCII chars part of words
    tokenizer.whitespaceChars('(', ')');  // these are considered whitespace
    tokenizer.whitespaceChars('=', '=');  // these are considered whitespace    
    tokenizer.quoteChar('\"');
    tokenizer.ordinaryChar('.');
    tokenizer.ordinaryChar(',');
  }
  
  /**
   * Only word tokens are joined, so the numeric line positions between base groups are dropped.
   * Stops at the first word containing "//".
   */
  private void readChromosomeData() throws IOException {
    String endLabel = "//", sval ;
    StringBuffer sb = new StringBuffer();
    boolean finished = false;
    
    tokenizer.nextToken();
    bytesRead++;
    do {
      if (tokenizer.ttype == StreamTokenizer.TT_WORD) {
        sval =  tokenizer.sval;
        if ( sval.indexOf(endLabel)== -1)
          sb.append(sval);
        else
          finished = true;
      }
      tokenizer.nextToken();
      bytesRead++;
    }  while (!finished && tokenizer.ttype != StreamTokenizer.TT_EOF);
    this.chromosome.setSeq( sb.toString() );
  }
  
  /**
   * Expects a first word, then the locus name used as id, then the length as a number. Every later
   * token up to a word containing KEYWORDS is added to the description, with numbers in double
   * form such as "12.0".
   */
  private void readChromosomeInfo() throws IOException {
    String[] seqEntries = new String[] {"LOCUS", "DEFINITION", "ACCESSION", "VERSION"};    
    String keywordsLabel = "KEYWORDS", sval = new String();
    boolean finished = false;
    int len;   //used for seq.setLen(len);
    StringBuffer id = new StringBuffer();
    StringBuffer desc = new StringBuffer();
    //read locus info
    tokenizer.nextToken();
    bytesRead++;
    sval =  tokenizer.sval;
    desc.append( sval + ' ' );
    tokenizer.nextToken();
    bytesRead++;
    id.append( tokenizer.sval );
    desc.append( tokenizer.sval + ' ' );
    tokenizer.nextToken();
    bytesRead++;
    len = (int)tokenizer.nval;
    desc.append( (int)tokenizer.nval );
    desc.append( ' ' );
    
    //read definition
    while ( !finished && tokenizer.ttype != StreamTokenizer.TT_EOF) {
      tokenizer.nextToken();
      bytesRead++;
      if (tokenizer.ttype == tokenizer.TT_WORD) {
        sval =  tokenizer.sval;
        if (sval.indexOf( keywordsLabel ) != -1)
          finished = true;
        else
          desc.append( sval + ' ' );
      }
      if (tokenizer.ttype == tokenizer.TT_NUMBER) {
        desc.append( tokenizer.nval );
        desc.append( ' ' );
      }
    }
    this.chromosome.setId( id.toString() );
    this.chromosome.setDescription( desc.toString() );    
    this.chromosome.setLen(len);
  }
  
  /**
   * Peeks at one token. Anything other than "complement", in any case, is pushed back for
   * readPosIndices.
   */
  private boolean readComplementarity() throws IOException {
    String complement = "complement";
    boolean isComplement = false;
    
    tokenizer.nextToken();
    bytesRead++;
    if (tokenizer.ttype == tokenizer.TT_WORD) {
      if ((tokenizer.sval).equalsIgnoreCase(complement))
        isComplement = true;
      else
        tokenizer.pushBack();
    }
    else {
      tokenizer.pushBack();
      isComplement = false;
    }
    
    return isComplement;
  }
  
  /**
   * Returns an empty id unless the next token is "/gene", matched ignoring case. Any other token
   * is pushed back.
   */
  private String readId() throws IOException {
    String geneLabel = "/gene", id = new String();
    
    tokenizer.nextToken();  //finds sequence id, should fix if whites can be in id
    bytesRead++;
    if (tokenizer.ttype == tokenizer.TT_WORD) {
      if ((tokenizer.sval).equalsIgnoreCase(geneLabel)) { //will only have gene ids for now as seq id's
        tokenizer.nextToken();
        bytesRead++;
        id = tokenizer.sval;
      }
      else
        tokenizer.pushBack();
    }
    
    return id;
  }
  
  /**
   * Collects numbers until the first qualifier, a word containing "/" such as "/gene", which is
   * pushed back so readId can see it. Other words, such as join, are ignored.
   */
  private int[] readPosIndices() throws IOException {
    String join = "join", qualifierLabel = "/";
    String word =  new String("");
    Vector vector = new Vector();
    int size;
    
    do {
      if (tokenizer.nextToken() == ',' && vector.size()%2==1 )
        vector.add(new Integer((int)tokenizer.nval));
      else if (tokenizer.ttype == tokenizer.TT_NUMBER) {
        vector.add(new Integer((int)tokenizer.nval));
      }
      else if (tokenizer.ttype == tokenizer.TT_WORD) {
        word = tokenizer.sval;
      }
    }  while ( word.indexOf(qualifierLabel)==-1 && tokenizer.ttype != StreamTokenizer.TT_EOF );
    tokenizer.pushBack();
    
    size = vector.size();
    int[] indices = new int[size];
    for (int i = 0; i < size; i++) {
      indices[i] = ((Integer)vector.elementAt(i)).intValue();
    }
    
    return indices;
  }
  
  /**
   * Reads up to a word containing "/translation". The value after each "/evidence" goes into the
   * buffer argument; other words and numbers are returned space-separated. A feature with no
   * translation ends at the next CDS or ORIGIN, which is pushed back for populateSeqObjects.
   */
  private String readSeqDescription(StringBuffer evidenceLabel) throws IOException {
    String translation = "/translation", sval = new String(), evidence = "/evidence";
    StringBuffer sb = new StringBuffer();
    boolean finished = false;
    
    tokenizer.nextToken();
    bytesRead++;
    while ( !finished && tokenizer.ttype != StreamTokenizer.TT_EOF) {
      if (tokenizer.ttype == tokenizer.TT_WORD) {
        sval = tokenizer.sval;
        if (sval.equalsIgnoreCase("CDS") || sval.indexOf("ORIGIN") != -1) {
          tokenizer.pushBack();
          return new String(sb.toString());
        }
        if (sval.indexOf( translation )== -1) {
          if (sval.equalsIgnoreCase( evidence )) {
            tokenizer.nextToken();
            bytesRead++;
            evidenceLabel.append(tokenizer.sval);
          }
          else {
            sb.append( sval + " " ); //will miss the loci
            //sval should be EC followed by the ec string in tokenizer.nextToken
          }
        }
        else
          finished = true;
      }
      else if (tokenizer.ttype == tokenizer.TT_NUMBER) {
        sb.append(tokenizer.nval + " ");
      }
      tokenizer.nextToken();
      bytesRead++;
    }
    return new String(sb.toString());
  }
  
  /**
   * Stops only at a word that is exactly "FEATURES", case-sensitive.
   */
  private void skipToFeatureLabel() throws IOException {
    String featuresLabel = "FEATURES";
    String word  = new String();
    
    do {
      tokenizer.nextToken();
      bytesRead++;
      if (tokenizer.ttype == tokenizer.TT_WORD) {
        word =  tokenizer.sval;   //if it's really needed
      }
    }  while ( !word.equals(featuresLabel) && tokenizer.ttype != StreamTokenizer.TT_EOF );
  }
}
