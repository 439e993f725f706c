/*
 * Sets a 5-mer length and phase 2 in the analyse hook without pressing Apply. It then checks that
 * starting the analysis still splits them into 2 leading bases, 1 codon and no trailing base.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SpecsWithoutApplyTest {

  @Test
  public void specsEditedWithoutApplyAreSplitAtStart() throws Exception {
    FrameIn in = Gui.start();
    Gui.analyse(in, Gui.input("x.fasta", ">a\nATGCATGCAT\n"), () -> {
      in.txtSpecsKgram.setText("5");
      in.txtSpecsPhase.setText("2");
    });
    // The K-mers button hands this split to its dialog.
    assertEquals(Arrays.asList(2, 1, 0),
        Arrays.asList(in.getNumLeadingBases(), in.getNumCodons(), in.getNumTrailingBases()));
  }
}
