import java.io.BufferedReader;
import java.io.IOException;

class FastaParser extends InFileParser {
  
  private char newSequenceChar = '>';    ///?   //whether it should begin with this or this can be any char preceeding sequence data
  private char endDescriptionChar = '\n';    ///instead of using '\n', should we parse over lines by line ?, and why beginning sequence id char and end desc char are different?
  private int dataLineLength = 60;
  private String fileExtension = ".fasta";
  
  public FastaParser(BufferedReader inputStream) {
    super(inputStream);  // should be default reader object for this class type
  }
  
  private int checkSequenceBegins( String line ) {
    return line.indexOf( this.newSequenceChar );
  }
  
  /**
   * Reads one record. The first line, trimmed and including its leading '>', becomes the id.
   * Following lines are joined without separators until a line containing '>' anywhere. Returns an
   * empty string at end of file or on a read error.
   */
  public  String getNextSequenceData() {
    String seqString = new String();
    
    if (this.endOfFile==false) {
      String line, id = new String();
      StringBuffer sb = new StringBuffer(), s = new StringBuffer();
      int i = -1;
      
      try {
	line = reader.readLine();  //first line has gene name
	if (line==null) {
	  this.endOfFile = true;
	  return seqString;
	}
	bytesRead += line.length();
	s.append(line.trim());
	
	do  {
	  // true if not EOF
	  // The reset below goes back over one whole line, so the mark must outlast a long header.
	  reader.mark(1 << 20); //if condition, then mark upto that
	  line = reader.readLine();
	  if ( line==null ) 
	    this.endOfFile = true;
	  else {
	    i = this.checkSequenceBegins( line );
	    if (i==-1)
	      sb.append( line );
	  }
	}  while (i==-1 && !this.endOfFile);
	reader.reset();
	this.seq.setId(s.toString());
	// Orders are 1-based and count records across calls.
	this.seq.setOrder(++this.seqCount);
	seqString = sb.toString();
      }  catch (IOException ioe) {  }
    }
    return seqString;
  }
}
