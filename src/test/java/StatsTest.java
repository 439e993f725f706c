import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatsTest {

  @Test
  public void expectedFrequencyZScoreAndRatioOfCodonsAndKmers() {
    Variables v = new Variables();
    v.setKgramLength(4);
    v.setIgnoreMissingKmers(true);
    // Codons AAA CCC AAA: every position holds A twice and C once. 4-mers AAAC twice, CCCA once.
    MapManager maps = Gui.tally(v, "AAACCCAAAC");
    maps.calculate();
    Codon aaa = (Codon) maps.getCMap().get("AAA");
    assertEquals(8.0 / 27, aaa.getExpectedFrequency(), 1e-9);
    assertEquals(2.25, aaa.getRatio(), 1e-9);
    assertEquals((8.0 / 27 - 2.0 / 3) / Math.sqrt(8.0 / 27 * 19 / 27 / 3), aaa.getZscore(), 1e-9);
    assertEquals(24.0 / 27, aaa.getExpectedCount(), 1e-9);
    // AAAC: f(AAA) = 2/3 times f(C at position 0) = 1/3.
    Kgram aaac = (Kgram) maps.getKMap().get("AAAC");
    assertEquals(2.0 / 9, aaac.getExpectedFrequency(), 1e-9);
    assertEquals(3.0, aaac.getRatio(), 1e-9);
    assertEquals((2.0 / 9 - 2.0 / 3) / Math.sqrt(2.0 / 9 * 7 / 9 / 3), aaac.getZscore(), 1e-9);
  }
}
