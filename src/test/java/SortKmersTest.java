/*
 * Sorts the k-mer rows by each of six value columns and then by symbol in reverse, checking every
 * saved -KMERS.txt file.
 */
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class SortKmersTest {

  @Test
  public void kmersSortByEachValueAndBySymbolReversed() throws Exception {
    FrameIn in = Gui.start();
    File f = Gui.input("x.fasta", ">a\nATGATGATGATGCATCATCATGGGGGGTTTAAC\n");
    FrameOut out = Gui.analyse(in, f, () -> in.chkIgnoreMissing.setSelected(true));
    File folder = new File(f.getParentFile(), "x");
    Gui.click(out.radBtnSortKgramsValue);
    for (int type = 0; type < 6; type++)
      Gui.assertSorted(Gui.saveSorted(out, out.dlgSortKgramsValue, type, type % 2 == 1, folder,
          "-KMERS.txt"), type + 2, type % 2 == 1);
    Gui.click(out.radBtnSortKgramsSymbol);
    assertFalse(out.radBtnSortKgramsValue.isSelected());
    Gui.edt(() -> {
      out.dlgSortKgramsSymbol.chkBoxReverseOrder.setSelected(true);
      out.dlgSortKgramsSymbol.btnApply.doClick();
    });
    Gui.assertSymbolsReversed(Gui.saveAs(out, folder, "symbol", "-KMERS.txt"));
  }
}
