import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class SortCodonsTest {

  @Test
  public void codonsSortByEachValueAndBySymbolReversed() throws Exception {
    FrameIn in = Gui.start();
    File f = Gui.input("x.fasta", ">a\nATGATGATGATGCATCATCATGGGGGGTTTAAC\n");
    FrameOut out = Gui.analyse(in, f, () -> in.chkIgnoreMissing.setSelected(true));
    File folder = new File(f.getParentFile(), "x");
    Gui.click(out.radBtnSortCodonsValue);
    // COUNT, EXPECTED COUNT, FREQUENCY, EXPECTED FREQUENCY, ZSCORE and RATIO are columns 2 to 7;
    // SortKmersTest takes each the other way. A session saves at most ten times.
    for (int type = 0; type < 6; type++)
      Gui.assertSorted(Gui.saveSorted(out, out.dlgSortCodonsValue, type, type % 2 == 0, folder,
          "-CODONS.txt"), type + 2, type % 2 == 0);
    Gui.click(out.radBtnSortCodonsSymbol);
    assertFalse(out.radBtnSortCodonsValue.isSelected());
    Gui.edt(() -> {
      out.dlgSortCodonsSymbol.chkBoxReverseOrder.setSelected(true);
      out.dlgSortCodonsSymbol.btnApply.doClick();
    });
    Gui.assertSymbolsReversed(Gui.saveAs(out, folder, "symbol", "-CODONS.txt"));
  }
}
