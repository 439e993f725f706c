/*
 * Drives the output frame's codon sift dialogs on a six-codon input and checks which codon rows
 * each saved -CODONS.txt file keeps. The value dialog is used first for one open-ended include
 * range, then for two exclude ranges after a reset. Its checkbox is cleared before the symbol
 * dialog is tried, so each saved file reflects one kind of sift.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SiftCodonsTest {

  @Test
  public void codonsSiftByValueRangesAndBySymbol() throws Exception {
    // ATG twice, CAT once, GGG three times, the other 61 codons never.
    File f = Gui.input("x.fasta", ">a\nATGATGCATGGGGGGGGG\n");
    FrameOut out = Gui.analyse(Gui.start(), f);
    File folder = new File(f.getParentFile(), "x");
    Gui.click(out.chkSiftCodonsValue);
    DlgSftVal dlg = out.dlgSiftCodonsValue;
    // Include COUNT below 2, Min left open: the bound itself is out.
    Gui.edt(() -> {
      dlg.listSiftVariables.setSelectedIndex(0);
      dlg.radBtnMin.doClick();
      dlg.txtMaxValue.setText("2");
      dlg.btnApply.doClick();
      dlg.radBtnMin.doClick();
    });
    List<String> kept = Gui.sortedSymbols(Gui.saveAs(out, folder, "below2", "-CODONS.txt"));
    // 62 is the 61 zero-count codons plus CAT; ATG sits on the bound 2 and is dropped.
    assertEquals(62, kept.size());
    assertTrue(kept.contains("CAT") && kept.contains("AAA"));
    // Exclude 0 < COUNT < 1.5 and COUNT above 2.5, Max left open: only CAT and GGG go.
    Gui.edt(() -> {
      dlg.btnReset.doClick();
      dlg.radBtnExclude.setSelected(true);
      // A lower bound of 0 is exclusive, so the 61 unseen codons stay in while CAT, with count 1,
      // falls inside the range.
      dlg.txtMinValue.setText("0");
      dlg.txtMaxValue.setText("1.5");
      dlg.btnApply.doClick();
      dlg.radBtnMax.doClick();
      dlg.txtMinValue.setText("2.5");
      dlg.btnApply.doClick();
    });
    kept = Gui.sortedSymbols(Gui.saveAs(out, folder, "ranges", "-CODONS.txt"));
    assertEquals(62, kept.size());
    assertFalse(kept.contains("CAT") || kept.contains("GGG"));
    Gui.click(out.chkSiftCodonsValue);
    // By symbol: ATG and CAT included, then excluded.
    Gui.click(out.chkSiftCodonsSymbol);
    DlgCodons sym = out.dlgSiftCodonsSymbol;
    Gui.edt(() -> {
      // Indices are looked up in the dialog's own list model, so the test does not depend on the
      // order in which the codons are shown.
      sym.listCodons.setSelectedIndices(new int[] {
          Arrays.asList(sym.codonListModel.getItems()).indexOf("ATG"),
          Arrays.asList(sym.codonListModel.getItems()).indexOf("CAT")});
      sym.btnAdd.doClick();
      sym.radBtnInclusive.setSelected(true);
      sym.btnOK.doClick();
    });
    assertEquals(Arrays.asList("ATG", "CAT"),
        Gui.sortedSymbols(Gui.saveAs(out, folder, "in", "-CODONS.txt")));
    Gui.edt(() -> {
      sym.radBtnExclusive.setSelected(true);
      sym.btnOK.doClick();
    });
    kept = Gui.sortedSymbols(Gui.saveAs(out, folder, "out", "-CODONS.txt"));
    assertEquals(62, kept.size());
    assertFalse(kept.contains("ATG") || kept.contains("CAT"));
  }
}
