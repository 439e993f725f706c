/*
 * Exercises the input window short of an analysis: default specs, the checks made when start is
 * pressed, the file chooser's filters, rejection of bad spec values, and the exit question. After
 * each test every window is disposed, so the next one begins from a fresh Gui.start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Test;

/** Jobs of the input window that stop short of an analysis. */
public class InputWindowTest {

  @After
  public void closeWindows() throws Exception {
    Gui.edt(() -> {
      for (Window w : Window.getWindows())
        w.dispose();
    });
  }

  @Test
  public void startOpensInputWindowWithDefaultSpecs() throws Exception {
    FrameIn in = Gui.start();
    assertTrue(in.isShowing());
    assertEquals("Frequency Analysis", in.getTitle());
    assertEquals("3", in.txtSpecsCodon.getText());
    assertEquals("7", in.txtSpecsKgram.getText());
    assertEquals("1", in.txtSpecsPhase.getText());
  }

  @Test
  public void nonNumericShaveShowsMessageAndStartDoesNotRun() throws Exception {
    FrameIn in = Gui.start();
    Gui.choose(in.btnFileChange, Gui.input("a.fasta", ">a\nATGAAACCC\n"));
    Gui.edt(() -> in.txtShaveCt.setText("abc"));
    // press rather than click, because start opens a modal dialog that would block invokeAndWait.
    Gui.press(in.btnStartProcess);
    assertEquals("Non-numeric value input in exclude specification", Gui.attention());
    // A bad shave value brings two dialogs in turn: its own message, then the incomplete-input
    // one.
    assertEquals("Incomplete input", Gui.attention());
    assertTrue(in.btnStartProcess.isEnabled());
    assertFalse(in.btnAbortProcess.isVisible());
  }

  @Test
  public void startWithNoFileShowsIncompleteInput() throws Exception {
    FrameIn in = Gui.start();
    // With no file chosen, start only reports incomplete input and stays enabled.
    Gui.press(in.btnStartProcess);
    assertEquals("Incomplete input", Gui.attention());
    assertTrue(in.btnStartProcess.isEnabled());
  }

  @Test
  public void chooserOffersTheSupportedTypesAndTheFileShows() throws Exception {
    FrameIn in = Gui.start();
    File f = Gui.input("genes.gbk", "");
    Gui.press(in.btnFileChange);
    JFileChooser chooser = Gui.inDialog(JFileChooser.class);
    List<String> types = new ArrayList<>();
    for (FileFilter filter : chooser.getChoosableFileFilters())
      types.add(filter.getDescription());
    // Index 0 is left out; the program's three types follow it in this order.
    assertEquals(Arrays.asList(" .fasta sequence data", " .gbff sequence data",
        " .gbk sequence data"), types.subList(1, 4));
    // The .gbk filter accepts genes.gbk and the .fasta filter rejects it.
    assertTrue(chooser.getChoosableFileFilters()[3].accept(f));
    assertFalse(chooser.getChoosableFileFilters()[1].accept(f));
    Gui.edt(() -> {
      chooser.setSelectedFile(f);
      chooser.approveSelection();
    });
    Gui.edt(() -> {});
    assertEquals(f.getAbsolutePath(), in.txtFile.getText());
  }

  @Test
  public void badSpecsShowMessagesAndKeepTheOldSpecs() throws Exception {
    FrameIn in = Gui.start();
    // Each row holds codon length, k-mer length, phase and the expected message. A phase of 4 and
    // a codon length of 0 are rejected as invalid, and "x" as non-numeric.
    String[][] cases = {{"3", "7", "4", "Invalid Specification Values"},
        {"0", "7", "1", "Invalid Specification Values"},
        {"3", "x", "1", "Non-numeric Specification Values"}};
    for (String[] c : cases) {
      Gui.edt(() -> {
        in.txtSpecsCodon.setText(c[0]);
        in.txtSpecsKgram.setText(c[1]);
        in.txtSpecsPhase.setText(c[2]);
      });
      Gui.press(in.btnSpecsApply);
      assertEquals(c[3], Gui.attention());
      // The empty task waits until events queued by the OK click have run, so the fields are read
      // after any reset.
      Gui.edt(() -> {});
      assertEquals("3 7 1", in.txtSpecsCodon.getText() + " " + in.txtSpecsKgram.getText() + " "
          + in.txtSpecsPhase.getText());
      // The rejected values leave getNumCodons at its default of 2.
      assertEquals(2, in.getNumCodons());
    }
  }

  @Test
  public void closingAsksToExitAndNoKeepsTheWindow() throws Exception {
    FrameIn in = Gui.start();
    assertEquals("Are you sure you want to exit?", Gui.closeAnsweringNo(in));
    assertTrue(in.isShowing());
  }
}
