// Stand-in for OverFlipMode of the se.emilsjolander flipview library (not served by Maven): how
// FlipView answers a drag past its first or last page.
package se.emilsjolander.flipview;

public enum OverFlipMode {
	GLOW, RUBBER_BAND
}
