import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class FreqAnalysis {
    
    Messenger messenger;

    public static void main(String[] args) {
        // All later console output goes to FreqAnalysis.log in the working directory. If the file
        // cannot be opened, the message below still reaches the original standard output, since
        // the redirect never happened.
        try {
            FileOutputStream out = new FileOutputStream("FreqAnalysis.log");  //creates output file stream named out
            PrintStream ps = new PrintStream(out);  //assigns the output stream to a printStream named ps

            System.setErr(ps);
            System.setOut(ps);
        }   catch (IOException e) {
            System.out.println("Could not pipe stdErr and stdOut to file 'FreqAnalysis.log'");
        }
        FreqAnalysis freqAnalysis1 = new FreqAnalysis();
        freqAnalysis1.messenger = new Messenger();
    }
}
