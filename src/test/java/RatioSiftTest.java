import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class RatioSiftTest {

  @Test
  public void siftCodonsByRatioTestsTheRatio() throws Exception {
    // Codons AAA, CCC, AAA: each position holds A twice and C once, so CCC is expected at
    // (1/3)^3 = 1/27 and observed at 1/3, a ratio of 9; AAA has (2/3)/(8/27) = 2.25.
    File f = Gui.input("r.fasta", ">r\nAAACCCAAA\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    Gui.click(out.chkSiftCodonsValue);
    DlgSftVal dlg = out.dlgSiftCodonsValue;
    Gui.edt(() -> {
      dlg.listSiftVariables.setSelectedValue("RATIO", false);
      dlg.txtMinValue.setText("5");
      dlg.txtMaxValue.setText("10");
      dlg.btnApply.doClick();
      dlg.btnOK.doClick();
    });
    File folder = new File(f.getParentFile(), "r");
    String codons = Gui.saveAs(out, folder, "stats", "-CODONS.txt");
    assertEquals(Arrays.asList("CCC"), Gui.symbols(codons));
  }
}
