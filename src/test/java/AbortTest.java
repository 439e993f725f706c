/*
 * Checks that abort pressed right after start stops a large run. Start comes back enabled, abort
 * is hidden, the input window stays open, and a new analysis still opens the output window.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AbortTest {

  @Test
  public void abortStopsTheRunAndStartCanBePressedAgain() throws Exception {
    FrameIn in = Gui.start();
    StringBuilder text = new StringBuilder();
    // 40000 records make the run long enough that abort lands before it ends.
    for (int i = 0; i < 40000; i++)
      text.append(">s").append(i).append("\nATGAAACCCGGGTTTACGTACGTACGTACGTTGCATGCATGCA\n");
    Gui.choose(in.btnFileChange, Gui.input("big.fasta", text.toString()));
    // Both clicks run in one event-thread task, so no other event runs between them.
    Gui.edt(() -> {
      in.btnStartProcess.doClick();
      in.btnAbortProcess.doClick();
    });
    assertTrue(in.btnStartProcess.isEnabled());
    assertFalse(in.btnAbortProcess.isVisible());
    // Unaborted, the run would close the input window within this time.
    Thread.sleep(2000);
    assertTrue(in.isShowing());
    File f = Gui.input("x.fasta", ">a\nATGAAA\n");
    assertTrue(Gui.analyse(in, f).isShowing());
  }
}
