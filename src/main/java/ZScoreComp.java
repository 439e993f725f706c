/*
 * Orders Polygram objects by z-score, ascending by default, descending when constructed with
 * reverse true.
 */
import java.util.Comparator;

class ZScoreComp implements Comparator {
	boolean reverse=false;
	public ZScoreComp() { super();}
	public ZScoreComp(boolean reverse) {
		this.reverse=reverse;
	}

	public int compare(Object self, Object other) {
		double l = ((Polygram)(self)).getZscore();

		double r = ((Polygram)(other)).getZscore();
		int rsl = 0;
		// A NaN z-score fails every comparison here, so either order returns -1.
		if (reverse)
			rsl = l < r ? 1 : (l == r ? 0 : -1);
		else
			rsl = l > r ? 1 : (l == r ? 0 : -1);
		return rsl;
	}

	public boolean equals(Object other) {
		return this == other;
	}
}
