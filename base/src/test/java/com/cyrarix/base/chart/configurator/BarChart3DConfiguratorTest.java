/*
 * Checks that BarChart3DConfigurator builds a titled 3D bar chart around the given dataset, with a
 * legend only when asked. It also checks that gradient paint is refused in 3D, while the plain
 * BarChartConfigurator applies it to its renderer. Each test instance gets its own dataset holding
 * a single value.
 */
package com.cyrarix.base.chart.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.GradientBarPainter;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.jupiter.api.Test;

/**
 * Builds bar charts through the configurators.
 */
class BarChart3DConfiguratorTest {

	private final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

	BarChart3DConfiguratorTest() {
		// One row and one column key are enough, since the tests look at the chart's parts and not
		// at its data.
		this.dataset.addValue(3, "2026", "Q1");
	}

	@Test
	void buildsThreeDimensionalChart() {
		JFreeChart theChart = new BarChart3DConfigurator("Sales", "Quarter", "Units", true, this.dataset).getChart();
		assertEquals("Sales", theChart.getTitle().getText());
		assertNotNull(theChart.getLegend());
		assertInstanceOf(BarRenderer3D.class, theChart.getCategoryPlot().getRenderer());
		assertSame(this.dataset, theChart.getCategoryPlot().getDataset());

		// The two-argument form leaves the title empty, and false gives a chart without a legend.
		JFreeChart thePlain = new BarChart3DConfigurator(false, this.dataset).getChart();
		assertEquals("", thePlain.getTitle().getText());
		assertNull(thePlain.getLegend());
	}

	@Test
	void gradientPaintOnlyWithoutThreeDimensions() {
		// The method reference binds the configurator before assertThrows runs, so only the call
		// to useGradientPaint itself is expected to throw.
		assertThrows(UnsupportedOperationException.class, new BarChart3DConfigurator(false, this.dataset)::useGradientPaint);
		BarChartConfigurator theConfigurator = new BarChartConfigurator(
			ChartFactory.createBarChart("Sales", "Quarter", "Units", this.dataset, PlotOrientation.VERTICAL, false, false, false));
		BarRenderer theRenderer = (BarRenderer) theConfigurator.getChart().getCategoryPlot().getRenderer();
		// The standard painter is set first, so the later assertion proves that useGradientPaint
		// replaced it rather than finding a gradient painter already in place.
		theRenderer.setBarPainter(new StandardBarPainter());
		theConfigurator.useGradientPaint();
		assertInstanceOf(GradientBarPainter.class, theRenderer.getBarPainter());
	}
}
