package com.cyrarix.base.chart.configurator;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.GradientBarPainter;

/**
 * Configures a bar chart.
 */
public class BarChartConfigurator {

	private final JFreeChart chart;

	/**
	 * Create a new {@link BarChartConfigurator} with the given {@link JFreeChart}.
	 */
	public BarChartConfigurator(JFreeChart aChart) {
		this.chart = aChart;
	}

	/**
	 * The configured chart.
	 */
	public JFreeChart getChart() {
		return this.chart;
	}

	/**
	 * Paints the bars with a gradient.
	 */
	public void useGradientPaint() {
		((BarRenderer) this.chart.getCategoryPlot().getRenderer()).setBarPainter(new GradientBarPainter());
	}
}
