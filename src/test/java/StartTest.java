import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

  @Test
  public void inputWindowOpensWithDefaultSpecs() throws Exception {
    FrameIn in = Gui.start();
    assertTrue(in.isShowing());
    assertEquals("Frequency Analysis", in.getTitle());
    assertEquals("3", in.txtSpecsCodon.getText());
    assertEquals("7", in.txtSpecsKgram.getText());
    assertEquals("1", in.txtSpecsPhase.getText());
  }
}
