import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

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
    Gui.press(in.btnStartProcess);
    assertEquals("Non-numeric value input in exclude specification", Gui.attention());
    assertEquals("Incomplete input", Gui.attention());
    assertTrue(in.btnStartProcess.isEnabled());
    assertFalse(in.btnAbortProcess.isVisible());
  }
}
