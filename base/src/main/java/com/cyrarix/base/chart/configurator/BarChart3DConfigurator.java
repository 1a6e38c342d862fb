package com.cyrarix.base.chart.configurator;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;

/**
 * {@link BarChartConfigurator} for 3D bar charts.
 */
public class BarChart3DConfigurator extends BarChartConfigurator {

    /**
     * Create a new {@link BarChart3DConfigurator} with the given {@link JFreeChart}
     * 
     * @param	aChart The used {@link JFreeChart}
     */
    public BarChart3DConfigurator(JFreeChart aChart) {
        super(aChart);
    }
    
    /**
     * Creates a 3D chart with an empty title and no axis labels.
     * 
     * @param withLegend Whether to add a legend to the chart or not.
     * @param aDataset The used dataset.
     */
    public BarChart3DConfigurator(boolean withLegend, CategoryDataset aDataset) {
        // Empty strings yield a chart with a blank title and unlabeled axes.
        this("", "", "", withLegend, aDataset);
    }
    
    /**
     * Creates a 3D chart.
     * 
     * @param aTitle The title of the chart.
     * @param aXAxisLabel Label for the x-axis.
     * @param aYAxisLabel Label for the y-axis.
     * @param withLegend Whether to add a legend to the chart or not.
     * @param aDataset The used dataset.
     */
    public BarChart3DConfigurator(String aTitle, String aXAxisLabel, String aYAxisLabel, boolean withLegend, CategoryDataset aDataset) {
        // Bars are always vertical, and the two trailing false arguments turn off tooltips and URL
        // generation, so this chart never produces either.
        super(ChartFactory.createBarChart3D(aTitle, aXAxisLabel, aYAxisLabel, aDataset, PlotOrientation.VERTICAL, withLegend, false, false));
    }
    
    /**
     * @see com.cyrarix.base.chart.configurator.BarChartConfigurator#useGradientPaint()
     */
    @Override
    public void useGradientPaint() {
        // This override always throws, so code that enables gradients through a
        // BarChartConfigurator reference must not do so for this subclass.
        throw new UnsupportedOperationException("Gradient paint for 3D bar charts is not supported!");
    }

}
