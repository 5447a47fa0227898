package com.daltato.bidding.model.entity

/*****文件上传******/
class FileUploadEntity(
    val path: String = "",
    val use_path: String = ""
)
