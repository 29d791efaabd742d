package com.telnerel.peiyou.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills a BarChart with several series side by side, one group of bars per x label.
 */
public class BarChartManager {

    /**
     * Each group is one x unit wide: its bars and the spaces between them, plus the space to the
     * next group, add up to 1.
     */
    private static final float GROUP_SPACE = 0.3f;
    private static final float BAR_SPACE = 0.05f;

    private final BarChart barChart;
    private final XAxis xAxis;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        this.xAxis = barChart.getXAxis();
    }

    /**
     * @param xAxisValues x of each bar in a series
     * @param yAxisValues one list of values per series
     * @param labels      name of each series
     * @param colors      colour of each series
     * @param xLabels     text under each group, in the order of the groups
     */
    public void showMoreBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels,
                                 List<Integer> colors, String[] xLabels) {
        BarDataSet[] dataSets = new BarDataSet[yAxisValues.size()];
        for (int i = 0; i < dataSets.length; i++) {
            List<Float> values = yAxisValues.get(i);
            List<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < values.size() && j < xAxisValues.size(); j++) {
                entries.add(new BarEntry(xAxisValues.get(j), values.get(j)));
            }
            BarDataSet dataSet = new BarDataSet(entries, labels.get(i));
            dataSet.setColor(colors.get(i));
            dataSets[i] = dataSet;
        }
        BarData barData = new BarData(dataSets);
        barData.setBarWidth((1 - GROUP_SPACE) / dataSets.length - BAR_SPACE);
        barChart.setData(barData);
        // Groups are laid out from x = 0, group i between i and i + 1, so the label of group i is
        // centred under it.
        barChart.groupBars(0f, GROUP_SPACE, BAR_SPACE);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(Arrays.asList(xLabels)));
        barChart.invalidate();
    }

    /**
     * The visible x range and the number of labels on it.
     */
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount);
        barChart.invalidate();
    }
}
