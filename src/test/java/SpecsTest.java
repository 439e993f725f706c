import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class SpecsTest {

  @Test
  public void codonLengthKmerLengthAndPhaseShapeTheKmers() throws Exception {
    FrameIn in = Gui.start();
    Gui.edt(() -> {
      in.txtSpecsKgram.setText("5");
      in.txtSpecsPhase.setText("2");
      in.chkIgnoreMissing.setSelected(true);
    });
    Gui.click(in.btnSpecsApply);
    // Phase 2 of 3: two leading bases from the codon before, one codon, no trailing base.
    assertEquals(Arrays.asList(2, 1, 0),
        Arrays.asList(in.getNumLeadingBases(), in.getNumCodons(), in.getNumTrailingBases()));
    // Codons ATG CAT GCA, "T" left over; 5-mers TGCAT at 1 and ATGCA at 4, "CAT" left over at 7.
    File f = Gui.input("x.fasta", ">a\nATGCATGCAT\n");
    FrameOut out = Gui.analyse(in, f);
    File folder = new File(f.getParentFile(), "x");
    String kmers = Gui.saveAs(out, folder, "stats", "-KMERS.txt");
    assertEquals(Arrays.asList("ATGCA", "TGCAT"), Gui.sortedSymbols(kmers));
    // TGCAT is expected at f(CAT) * f(T at codon position 1) * f(G at position 2) = 1/27.
    assertTrue(kmers.contains("\tTGCAT\t1.0\t0.0740\t0.5\t0.0370\t"));
    assertTrue(kmers.contains("5-mers phase = 2\n"));
  }
}
